/*
 * Lazily creates one shared wrapper around the consent information of the User Messaging Platform.
 */
package helper

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The app's one holder of the user's consent to ads. */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check stops two threads from both creating one.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            // Keeps the application context, so an Activity passed in is not held.
            instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
        }
    }

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()
}
