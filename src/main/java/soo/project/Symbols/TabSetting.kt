/*
 * Builds one CheckBox per Tab and saves the checked labels under tab_setting2 on every change,
 * while two switches write their booleans straight to the default preferences.
 */
package soo.project.Symbols

import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import common.Prefs
import ui.Tab

/** The settings: which tabs are shown, the notification and the floating button. */
class TabSetting : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tab_setting)
        // Read once, to set the boxes' starting state.
        val saved = Prefs.getList("tab_setting2")
        val tabs = findViewById<LinearLayout>(R.id.tabs)
        val boxes = Tab.values().map { tab ->
            CheckBox(this).apply {
                text = tab.label
                // An empty saved list means every tab is shown, so a first visit checks every box.
                isChecked = saved.isEmpty() || tab.label in saved
                tabs.addView(this)
            }
        }
        for (box in boxes) {
            // The whole list is rebuilt from the boxes in Tab order, so checking Math and then
            // Arrows saves [Arrows, Math].
            box.setOnCheckedChangeListener { _, _ ->
                Prefs.putList(boxes.filter { it.isChecked }.map { it.text.toString() }, "tab_setting2")
            }
        }
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The notification defaults to on and the floating button to off when never set.
        for ((id, key, default) in listOf(Triple(R.id.notification, "notification", true), Triple(R.id.floating, "floating", false))) {
            findViewById<CompoundButton>(id).apply {
                isChecked = sp.getBoolean(key, default)
                setOnCheckedChangeListener { _, checked -> sp.edit().putBoolean(key, checked).apply() }
            }
        }
    }
}
