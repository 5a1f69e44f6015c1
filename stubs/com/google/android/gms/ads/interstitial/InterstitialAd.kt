// Stand-in for the Google Mobile Ads SDK's full-screen ad (InterstitialAd), which no registry
// serves. There is no ad server here: every load ends in the callback's failure.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    companion object {
        /** Loads an ad for `adUnitId`; here it always fails. */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // The failure is reported synchronously inside load, whereas the SDK delivers the load
            // result later, on the main thread.
            callback.onAdFailedToLoad(LoadAdError(0, "No ad server"))
        }
    }

    fun show(activity: Activity) {
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
