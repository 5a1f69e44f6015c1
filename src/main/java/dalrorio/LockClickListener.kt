/*
 * Setting any listener makes the view clickable, so this empty body still consumes taps.
 */
package dalrorio

import android.view.View

/** Takes the taps on a lock overlay, so that none reaches the symbols beneath it. */
class LockClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
