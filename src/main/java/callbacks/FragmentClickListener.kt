/*
 * Click handler for a lock's ad button, which reaches the ad through the hosting MainActivity.
 */
package callbacks

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import events.EventBus
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/**
 * The lock overlay's ad button (kind 8 on a PickerFragment, 12 on a SymbolFragment): shows the
 * activity's loaded ad, then signals EventBus.updates so that the locks are hidden. With no ad
 * loaded, a toast says so.
 */
class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // requireActivity throws when the fragment is detached, and the cast needs MainActivity as
        // host.
        val activity = fragment.requireActivity() as MainActivity
        // runCatching turns a failing read into null, so an ad that is unset or cannot be read
        // both lead to the toast.
        val ad = runCatching { activity.interstitialAd }.getOrNull()
        if (ad == null) {
            Toast.makeText(activity, R.string.no_ad, Toast.LENGTH_SHORT).show()
            return
        }
        ad.show(activity)
        // Every subscriber to updates gets this signal, whichever fragment's button was tapped.
        EventBus.updates.onNext(kind)
    }
}
