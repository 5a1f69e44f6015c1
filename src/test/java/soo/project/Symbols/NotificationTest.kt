/*
 * Checks the notification and floating button that MainActivity's lifecycle drives. A resume posts
 * one notification unless the notification setting is off. A stop starts FloatingService only when
 * the floating setting is on and overlays may be drawn. Settings are written to the default shared
 * preferences before the activity is built.
 */
package soo.project.Symbols

import android.app.NotificationManager
import android.preference.PreferenceManager
import android.view.WindowManager
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = App.instance
    private val manager = app.getSystemService(NotificationManager::class.java)

    /**
     * apply() updates the in-memory preferences at once, so the activity built next already sees
     * the value.
     */
    private fun setting(key: String, on: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, on).apply()

    @Test
    fun aResumePostsOneNotificationThatOpensTheApp() {
        // setup() resumes once and resume() resumes again, yet only one notification may exist,
        // and it carries id 1234.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume()
        assertEquals(1, shadowOf(manager).size())
        // Reads the tap target back from the PendingIntent's saved Intent.
        val tap = shadowOf(shadowOf(manager).getNotification(1234).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun nothingIsPostedWhenTheNotificationIsOff() {
        setting("notification", false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun aStopWithTheFloatingButtonOnShowsIt() {
        setting("floating", true)
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        // Robolectric only records the service start; the next lines run the service by hand with
        // that same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(FloatingService::class.java, started).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        // Exactly one Button must be among the views the service added to the window manager, and
        // clicking it reopens MainActivity.
        val button = windows.views.filterIsInstance<Button>().single()
        button.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun nothingStartsWhenTheButtonIsOffOrOverlaysAreNotAllowed() {
        ShadowSettings.setCanDrawOverlays(true)
        // First stop: overlays are allowed, but the floating setting is left at its default, which
        // must count as off.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        setting("floating", true)
        ShadowSettings.setCanDrawOverlays(false)
        // Second stop: floating is on but overlays are denied. Neither stop may start a service.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        assertNull(shadowOf(app).nextStartedService)
    }
}
