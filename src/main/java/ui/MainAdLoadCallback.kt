/*
 * Turns the outcome of an ad load into view visibility and keeps a loaded ad for later clicks.
 */
package ui

import android.view.View
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/** Keeps a loaded ad in the activity and shows its container; a failed load shows the app's own notice. */
class MainAdLoadCallback(val activity: MainActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // FragmentClickListener reads this field when a lock's ad button is tapped.
        activity.interstitialAd = ad
        activity.findViewById<View>(R.id.adContainer).visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the notice changes here; adContainer keeps its current visibility.
        activity.findViewById<View>(R.id.myAppAd).visibility = View.VISIBLE
    }
}
