/*
 * The getter fetches the preferences on each read, so App.instance must be set before the first
 * use.
 */
package helper

import android.content.SharedPreferences
import android.preference.PreferenceManager
import soo.project.Symbols.App

object AppPrefs {
    /** The app's settings, where Prefs writes and the settings screen's switches are kept. */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance)
}
