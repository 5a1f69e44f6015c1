/*
 * Helpers shared by the Robolectric tests: polling for asynchronous results, opening a tab as a
 * user would, and fetching a laid-out RecyclerView cell.
 */
package soo.project.Symbols

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until `done` holds, while background work (Dispatchers.IO) goes on. */
fun waitUntil(done: () -> Boolean) {
    // 500 rounds of 10 ms allow about five seconds before the test fails.
    repeat(500) {
        // Idling runs every task posted to the main thread, including results handed back from
        // background work.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** Selects tab n as a person would, and returns its page once shown. */
fun MainActivity.openTab(n: Int): Fragment {
    findViewById<TabLayout>(R.id.tabLayout).getTabAt(n)!!.select()
    shadowOf(Looper.getMainLooper()).idle()
    // The tag follows FragmentPagerAdapter's page-tag format, android:switcher: then the pager id
    // and the item id, where the item id defaults to the position.
    return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$n")!!
}

/** The cell at `position` of a laid-out RecyclerView. */
fun RecyclerView.cell(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
