package ui

import android.view.View
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import f3.a_2
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/** Keeps a loaded ad in the activity and shows its container; a failed load shows the app's own notice. */
class MainAdLoadCallback(val activity: MainActivity) : AdLoadCallback<a_2>() {

    override fun onAdLoaded(ad: a_2) {
        activity.adHelper = ad
        activity.findViewById<View>(R.id.adContainer).visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.findViewById<View>(R.id.myAppAd).visibility = View.VISIBLE
    }
}
