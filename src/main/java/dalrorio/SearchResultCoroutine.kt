/*
 * Redraws the whole list; with no adapter set it does nothing.
 */
package dalrorio

import soo.project.Symbols.SearchActivity

/** Shows the items that SearchCoroutine put into the activity's adapter; on the main thread. */
fun SearchResultCoroutine(activity: SearchActivity) {
    activity.recyclerView.adapter?.notifyDataSetChanged()
}
