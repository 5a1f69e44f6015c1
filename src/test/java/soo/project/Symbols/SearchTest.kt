/*
 * Tests the symbol search opened from MainActivity. Results depend on the default locale, which
 * each test sets and the @After hook restores. A tapped result is typed into MainActivity's
 * editor, and the search closes.
 */
package soo.project.Symbols

import android.view.View
import android.widget.EditText
import dalrorio.SearchAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val locale = Locale.getDefault()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Opens the search from MainActivity's search button. */
    private fun openSearch(): SearchActivity {
        main.findViewById<View>(R.id.searchButton).performClick()
        // Robolectric only records the started intent, so the search activity is built from it by
        // hand and sees the same extras.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Types `word` and returns the (symbol, language) of each result once they are shown. */
    private fun SearchActivity.search(word: String): List<Pair<String?, String?>> {
        val adapter = recyclerView.adapter as SearchAdapter
        val shown = adapter.items
        findViewById<EditText>(R.id.searchText).setText(word)
        // Waits both for a new result list and for one child view per item, so getChildAt can
        // reach the results afterwards.
        waitUntil { adapter.items !== shown && adapter.itemCount == recyclerView.childCount }
        return adapter.items.map { it.name to it.country }
    }

    @Test
    fun aKoreanWordFindsOnlyKoreanRows() {
        Locale.setDefault(Locale.KOREAN)
        // Under Korean, 별 finds the two star symbols, both from ko rows and none from other
        // languages.
        assertEquals(listOf("★" to "ko", "☆" to "ko"), openSearch().search("별"))
    }

    @Test
    fun anotherLanguageSearchesTheSpanishRowsAndAnUnknownWordFindsNothing() {
        Locale.setDefault(Locale.ENGLISH)
        val search = openSearch()
        assertEquals(listOf("★" to "es", "☆" to "es"), search.search("estrella"))
        // Under English the Spanish rows are the ones searched, so a Korean word matches nothing.
        assertEquals(emptyList<Any>(), search.search("별"))
    }

    @Test
    fun aTappedResultIsTypedAndClosesTheSearch() {
        Locale.setDefault(Locale.JAPANESE)
        val search = openSearch()
        search.search("傘")
        main.findViewById<EditText>(R.id.editText).setText("a")
        search.recyclerView.getChildAt(0).performClick()
        assertTrue(search.isFinishing)
        // The result is appended to the text already in MainActivity's editor.
        assertEquals("a☂", main.findViewById<EditText>(R.id.editText).text.toString())
    }
}
