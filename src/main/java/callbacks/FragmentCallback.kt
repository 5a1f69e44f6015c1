/*
 * Callback run with an update value: it ignores the value and hides one fragment's lock view.
 */
package callbacks

import android.view.View
import androidx.fragment.app.Fragment
import dalrorio.SymbolFragment
import soo.project.Symbols.R

/** On an update, hides the lock overlay of `fragment`: kind 4 is a PickerFragment, 5 a SymbolFragment. */
class FragmentCallback(val kind: Int, val fragment: Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kind 4 finds the lock through requireView, which throws if the fragment has no view; any
        // other kind needs the fragment to be a SymbolFragment, or the cast throws.
        when (kind) {
            4 -> fragment.requireView().findViewById<View>(R.id.lock)
            else -> (fragment as SymbolFragment).lock
        }.visibility = View.GONE
    }
}
