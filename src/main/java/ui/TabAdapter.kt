/*
 * Pages come from saved tab names; only the visible page is resumed, and the others stay started
 * at most.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dalrorio.SymbolFragment

/** One page per tab name, in the list's order; a name that no Tab has gets an empty page. */
class TabAdapter(fragmentManager: FragmentManager, private val names: ArrayList<String>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        Tab.values().firstOrNull { it.label == names[position] }?.page?.invoke() ?: SymbolFragment()

    override fun getCount() = names.size
}
