// Stand-in for the Google Mobile Ads SDK's full-screen ad (f3.a_2), which no registry serves.
// There is no ad server here: every load ends in the callback's failure.
package f3

import android.app.Activity
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class a_2 private constructor() {
    companion object {
        /** Loads an ad for `adUnitId`; here it always fails. */
        fun a(activity: Activity, adUnitId: String, request: AdRequest, callback: AdLoadCallback<a_2>) {
            callback.onAdFailedToLoad(LoadAdError(0, "No ad server"))
        }
    }

    fun show(activity: Activity) {
    }
}
