/*
 * Starts the overlay service only when the app may draw over other apps; otherwise it returns
 * silently, with no error and no button.
 */
package soo.project.Symbols

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The start of the floating button. */
object FloatingButton {
    /** Starts the floating button's service when the app may draw over other apps. */
    fun start(context: Context) {
        if (Settings.canDrawOverlays(context)) {
            context.startService(Intent(context, FloatingService::class.java))
        }
    }
}
