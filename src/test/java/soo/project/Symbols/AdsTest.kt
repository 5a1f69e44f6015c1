/*
 * Robolectric tests of the ad flow on a real MainActivity. A consent flag on UserMessagingPlatform
 * decides the ad path, and the locks are checked against the ad button and against
 * EventBus.updates.
 */
package soo.project.Symbols

import android.view.View
import com.google.android.ump.UserMessagingPlatform
import dalrorio.SymbolFragment
import events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.Tab

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Built without consent and shared by the tests that need no loaded ad.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun adsWaitForConsentAndWithNoAdServerTheAppsOwnNoticeShows() {
        // An ad request first hides the banner's container.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adContainer).visibility)
        // The flag is global, so the finally block resets it for the other tests.
        UserMessagingPlatform.consented = true
        try {
            val consented = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(View.VISIBLE, consented.findViewById<View>(R.id.myAppAd).visibility)
            assertEquals(View.GONE, consented.findViewById<View>(R.id.adContainer).visibility)
        } finally {
            UserMessagingPlatform.consented = false
        }
    }

    @Test
    fun theAdButtonWithNoAdLeavesTheLock() {
        // Position 0 is the Arrows SymbolFragment in the default order.
        val lock = activity.openTab(0).requireView().findViewById<View>(R.id.lock)
        lock.visibility = View.VISIBLE
        lock.findViewById<View>(R.id.adButton).performClick()
        assertEquals(activity.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast())
        // With no ad loaded, the click stops before signalling updates, so the lock stays.
        assertEquals(View.VISIBLE, lock.visibility)
    }

    @Test
    fun anUpdateHidesTheLocks() {
        val picker = activity.openTab(Tab.EMOJI.ordinal).requireView().findViewById<View>(R.id.lock)
        // FragmentPagerAdapter tags pages as "android:switcher:<pager id>:<position>"; Faces sits
        // next to Emoji, so the pager still holds it.
        val symbols = (activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:${Tab.FACES.ordinal}") as SymbolFragment).lock
        picker.visibility = View.VISIBLE
        symbols.visibility = View.VISIBLE
        // Any value works, since the callbacks ignore it and only hide the locks.
        EventBus.updates.onNext(Unit)
        assertEquals(View.GONE, picker.visibility)
        assertEquals(View.GONE, symbols.visibility)
    }
}
