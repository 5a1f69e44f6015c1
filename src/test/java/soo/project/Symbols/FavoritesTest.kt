/*
 * Long-presses arrow cells to make favourites, then checks four things: the favourites tab keeps
 * them in press order, ignores a repeat, types a tapped one, and survives recreation. Cell 1 of
 * the arrows tab is ↑ and cell 0 is ←, so the two presses give [↑, ←].
 */
package soo.project.Symbols

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import dalrorio.SymbolAdapter
import dalrorio.SymbolFragment
import dalrorio.SymbolListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.Tab

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private fun RecyclerView.symbols() = (adapter as SymbolAdapter).symbols.toList()

    @Test
    fun longPressedSymbolsAreKeptAsFavorites() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val arrows = (controller.get().openTab(0) as SymbolFragment).recycler
        arrows.cell(1).performLongClick()
        arrows.cell(0).performLongClick()
        val favorites = (controller.get().openTab(Tab.FAVORITES.ordinal) as SymbolListFragment).recycler
        // Favourites reach the list asynchronously, so the test polls.
        waitUntil { favorites.symbols() == listOf("↑", "←") }
        val shown = favorites.adapter
        arrows.cell(1).performLongClick()
        // A new adapter instance shows the list was reloaded after the repeated ↑. That repeat
        // must leave the list unchanged, neither adding nor moving the symbol.
        waitUntil { favorites.adapter !== shown }
        assertEquals(listOf("↑", "←"), favorites.symbols())

        favorites.cell(1).performClick()
        assertEquals("←", controller.get().findViewById<EditText>(R.id.editText).text.toString())

        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<SymbolListFragment>().single()
        assertEquals(listOf("↑", "←"), restored.recycler.symbols())
    }
}
