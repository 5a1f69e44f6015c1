// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
// only the members the app calls. There is no ad server here: nothing initializes and every ad
// load fails.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: Any)
}

object MobileAds {
    /** Never completes: there is no ad server. */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
    }
}

/** The banner's place in a layout; it shows nothing. */
class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class LoadAdError(val code: Int, val message: String)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
