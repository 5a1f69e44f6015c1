package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent
import android.provider.Settings
import soo.project.Symbols.FloatingService

/** The start of the floating button. */
object mp1 {
    /** Starts the floating button's service when the app may draw over other apps. */
    fun m(context: Context) {
        if (Settings.canDrawOverlays(context)) {
            context.startService(Intent(context, FloatingService::class.java))
        }
    }
}
