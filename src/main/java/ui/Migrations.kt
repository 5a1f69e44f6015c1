/*
 * One-time moves of old preference formats; each removes its old key after copying, so a second
 * run returns early.
 */
package ui

import android.content.Context
import android.preference.PreferenceManager
import common.Prefs

/** Moves a tab list saved under the old key `tab_setting` to `tab_setting2`, without unknown names. */
fun migrateTabs(context: Context) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    if (!prefs.contains("tab_setting")) return
    val labels = Tab.values().map { it.label }
    // Keeps the old order but drops labels that no Tab has, so [Math, Old, Arrows] becomes [Math,
    // Arrows].
    Prefs.putList(Prefs.getList("tab_setting").filter { it in labels }, "tab_setting2")
    prefs.edit().remove("tab_setting").apply()
}

/** Moves the favourites saved under the old key `favorite`, separated by spaces, into the favourites list. */
fun migrateFavorites(context: Context) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val old = prefs.getString("favorite", null) ?: return
    // Merges rather than overwrites; "a  b" splits to a, empty and b, and the empty part is
    // dropped.
    Prefs.addToList(old.split(" ").filter { it.isNotEmpty() }, Prefs.FAVORITES)
    prefs.edit().remove("favorite").apply()
}
