/*
 * Tests TabSetting and the preference migration that runs when MainActivity starts. The settings
 * screen is opened through MainActivity's settings button. startAt seeds old-format data under the
 * old keys with a chosen migration_version, then starts MainActivity. The tests then wait for the
 * migration dialog to close and check which keys were moved and which version was saved.
 */
package soo.project.Symbols

import android.app.NotificationManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import common.Prefs
import helper.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.Tab

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use reads the default preferences afresh.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.instance)

    private fun openSettings(): TabSetting {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.settingButton).performClick()
        return Robolectric.buildActivity(TabSetting::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun anUntickedTabIsNotShown() {
        val boxes = openSettings().findViewById<LinearLayout>(R.id.tabs)
        // Exactly one box must be labelled Math, and it starts ticked.
        val math = (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.single { it.text == "Math" }
        assertTrue(math.isChecked)
        math.performClick()
        // A new MainActivity reads the changed setting, so its tabs are every Tab label except
        // Math, in Tab order.
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<TabLayout>(R.id.tabLayout)
        val expected = Tab.values().map { it.label } - "Math"
        assertEquals(expected, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun turningTheNotificationOffStopsItOnTheNextResume() {
        val manager = App.instance.getSystemService(NotificationManager::class.java)
        openSettings().findViewById<View>(R.id.notification).performClick()
        // Clears whatever earlier starts posted, so the count below covers only the resume after
        // the setting was turned off.
        manager.cancelAll()
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume()
        assertEquals(0, shadowOf(manager).size())
    }

    private fun startAt(version: Int) {
        Prefs.putInt(version, "migration_version")
        // Gone matches no tab, so the migration must drop it and keep the other names in order.
        Prefs.putList(listOf("Shapes", "Gone", "Arrows"), "tab_setting")
        // Two spaces separate the symbols, yet the migrated list must hold just ★ and ♥, with no
        // empty entry.
        prefs.edit().putString("favorite", "★  ♥").apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun aFirstStartMigratesBothOldKeys() {
        synchronized(Prefs) {
            // The favourites migration waits for this lock: till it ends, the dialog shows and no version is saved.
            startAt(0)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // While the lock is held the version is still 0; starting from 0, the test expects 2
            // once both steps have run.
            assertEquals(0, AppPrefs.prefs.getInt("migration_version", 0))
        }
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(prefs.contains("tab_setting") || prefs.contains("favorite"))
        assertEquals(listOf("Shapes", "Arrows"), Prefs.getList("tab_setting2"))
        assertEquals(listOf("★", "♥"), Prefs.getList(Prefs.FAVORITES))
        assertEquals(2, AppPrefs.prefs.getInt("migration_version", 0))
    }

    @Test
    fun version2MigratesOnlyTheFavorites() {
        startAt(2)
        // From version 2 only the favourites step runs: favorite goes, tab_setting stays, and the
        // version ends at 3.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(prefs.contains("favorite"))
        assertTrue(prefs.contains("tab_setting"))
        assertEquals(listOf("★", "♥"), Prefs.getList(Prefs.FAVORITES))
        assertEquals(3, AppPrefs.prefs.getInt("migration_version", 0))
    }

    @Test
    fun version3ChangesNothing() {
        startAt(3)
        // At version 3 there is no dialog to wait on, so a fixed pause gives any background work
        // time before checking that nothing moved.
        Thread.sleep(200)
        assertTrue(prefs.contains("tab_setting") && prefs.contains("favorite"))
        assertFalse(prefs.contains("tab_setting2") || prefs.contains(Prefs.FAVORITES))
        assertEquals(3, AppPrefs.prefs.getInt("migration_version", 0))
    }
}
