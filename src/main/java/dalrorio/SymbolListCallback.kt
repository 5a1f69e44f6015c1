/*
 * Invoked with a value whose type depends on kind. Kind 0 expects a list of strings and installs a
 * new SymbolAdapter on the fragment's recycler; any other kind expects text and launches
 * SymbolTextCoroutine in the fragment's scope.
 */
package dalrorio

import kotlinx.coroutines.launch

class SymbolListCallback(
    val fragment: SymbolListFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as ArrayList<String>
                val symbolAdapter = SymbolAdapter(list.toTypedArray())
                fragment.recycler.apply {
                    adapter = symbolAdapter
                    (adapter as SymbolAdapter).notifyDataSetChanged()
                }
            }
            else -> {
                val text = value as String
                fragment.launch { SymbolTextCoroutine(fragment, text) }
            }
        }
    }
}
