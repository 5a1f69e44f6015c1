/*
 * Opens the emoji tab of a started MainActivity and waits for the picker to build its cells. It
 * then taps two cells and checks that the second emoji is appended after the first in the editor.
 */
package soo.project.Symbols

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ui.Tab

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmojiTabTest {
    /** The picker's emoji cells (its EmojiViews, internal to the library). */
    private fun View.emojiCells(): List<View> = when {
        // Matches the cell by simple class name, since the class is internal to the library. The
        // walk is depth first, so index 0 is the first cell in the view tree.
        javaClass.simpleName == "EmojiView" -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).emojiCells() }
        else -> emptyList()
    }

    @Test
    fun pickedEmojisAreAppended() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picker = activity.openTab(Tab.EMOJI.ordinal).requireView().findViewById<View>(R.id.emoji_picker)
        // The picker fills in its cells later, and at least two are needed for the taps below.
        waitUntil { picker.emojiCells().size > 1 }
        val text = activity.findViewById<EditText>(R.id.editText)
        picker.emojiCells()[0].performClick()
        val first = text.text.toString()
        picker.emojiCells()[1].performClick()
        assertTrue(first.isNotEmpty() && text.text.length > first.length && text.text.startsWith(first))
    }
}
