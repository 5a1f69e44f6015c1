/*
 * Saves a new favourite off the main thread, then shows the updated list on it.
 */
package dalrorio

import common.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adds the favourites one at a time, in the order they were marked. */
private val favoritesWriter = Dispatchers.IO.limitedParallelism(1)

/**
 * Adds `text` to the saved favourites when it isn't there yet, then shows the list.
 * @param fragment the favourites tab
 * @param text the symbol marked as a favourite
 */
suspend fun SymbolTextCoroutine(fragment: SymbolListFragment, text: String) {
    // The one-at-a-time dispatcher keeps writes in marking order; addToList returns the full list
    // even when nothing changed.
    val list = withContext(favoritesWriter) { Prefs.addToList(listOf(text), Prefs.FAVORITES) }
    // The list's views are touched only on the main thread.
    withContext(Dispatchers.Main) {
        SymbolListCallback(fragment, 0)(list)
    }
}
