/*
 * Drives a full MainActivity per test. It covers the tab strip built from Tab and from a saved
 * name list, copying to the clipboard, delete and clear, the status-bar icon colour by day and
 * night, typing tapped symbols, and row wrapping in the flowing tab.
 */
package soo.project.Symbols

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import common.Prefs
import dalrorio.SymbolFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ui.Tab

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val MainActivity.text get() = findViewById<EditText>(R.id.editText)

    private fun MainActivity.tabLabels() = findViewById<TabLayout>(R.id.tabLayout).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun startsWithItsTabs() {
        val activity = start()
        // With no saved setting, every Tab shows under its label, in declaration order.
        assertEquals(Tab.values().map { it.label }, activity.tabLabels())
        Tab.values().forEachIndexed { n, tab ->
            val page = activity.openTab(n)
            // A fresh page made from the Tab entry is the reference: the shown page must be of the
            // same class and, for symbol pages, hold equal data.
            val expected = tab.page()
            assertEquals(expected.javaClass, page.javaClass)
            if (page is SymbolFragment) assertArrayEquals((expected as SymbolFragment).data, page.data)
        }
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val activity = start()
        activity.text.setText("★♥")
        activity.findViewById<View>(R.id.copyButton).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("★♥", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteRemovesTheCharacterBeforeTheCursorAndALongPressClears() {
        val activity = start()
        val delete = activity.findViewById<View>(R.id.delButton)
        activity.text.setText("abc")
        // The cursor sits between b and c, so one delete removes b and leaves ac. At position 0
        // there is nothing before the cursor, so the text stays as it is.
        activity.text.setSelection(2)
        delete.performClick()
        assertEquals("ac", activity.text.text.toString())
        activity.text.setSelection(0)
        delete.performClick()
        assertEquals("ac", activity.text.text.toString())
        // A long press empties the field wherever the cursor is.
        delete.performLongClick()
        assertEquals("", activity.text.text.toString())
    }

    @Test
    @Config(qualifiers = "notnight")
    fun dayModeAsksForDarkStatusBarIcons() {
        // Only the light-status-bar flag is inspected: it is set in day mode so the icons draw
        // dark, and clear at night.
        assertTrue(start().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeAsksForLightStatusBarIcons() {
        assertEquals(0, start().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    @Test
    fun tappedSymbolsAreTypedInOrder() {
        val activity = start()
        val recycler = (activity.openTab(0) as SymbolFragment).recycler
        // Cell 2 is → and cell 0 is ←; each tap appends, so the text follows tap order.
        recycler.cell(2).performClick()
        recycler.cell(0).performClick()
        assertEquals("→←", activity.text.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFlowingTabWrapsItsCells() {
        val activity = start()
        val recycler: RecyclerView = (activity.openTab(Tab.FACES.ordinal) as SymbolFragment).recycler
        assertTrue(recycler.layoutManager is FlowLayoutManager)
        // The last cell must lie on a lower row than the first, while the first two share a row.
        // So rows wrap, but not one cell per row.
        val last = recycler.cell(recycler.adapter!!.itemCount - 1)
        assertTrue(last.top > recycler.cell(0).top)
        assertEquals(recycler.cell(0).top, recycler.cell(1).top)
    }

    @Test
    fun aSavedNameThatNoTabHasGetsNoTab() {
        // Under tab_setting2, the name Nope matches no tab and is dropped; the other names keep
        // their saved order.
        Prefs.putList(listOf("Math", "Nope", "Arrows"), "tab_setting2")
        assertEquals(listOf("Math", "Arrows"), start().tabLabels())
    }
}
