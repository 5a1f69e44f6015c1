// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry serves:
// only the members the app calls. There is no consent server here: every consent update fails and
// ads may not be requested unless a test sets `consented`.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

fun interface OnConsentInfoUpdateSuccessListener {
    fun onConsentInfoUpdateSuccess()
}

fun interface OnConsentInfoUpdateFailureListener {
    fun onConsentInfoUpdateFailure(error: FormError)
}

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: FormError?)
}

class ConsentDebugSettings private constructor() {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        /**
         * Both setters ignore their argument here; the SDK's builder records the debug geography
         * and the test device.
         */
        fun setDebugGeography(geography: Int) = this
        fun addTestDeviceHashedId(id: String) = this
        fun build() = ConsentDebugSettings()
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        parameters: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun canRequestAds(): Boolean
}

object UserMessagingPlatform {
    /** The user's saved consent; only a test sets it. */
    var consented = false

    fun getConsentInformation(context: Context): ConsentInformation = object : ConsentInformation {
        override fun requestConsentInfoUpdate(
            activity: Activity,
            parameters: ConsentRequestParameters,
            onSuccess: OnConsentInfoUpdateSuccessListener,
            onFailure: OnConsentInfoUpdateFailureListener
        ) {
            onFailure.onConsentInfoUpdateFailure(FormError(2, "No consent server"))
        }

        override fun canRequestAds() = consented
    }

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        // The listener runs at once with an error, whereas the SDK calls it with null when no form
        // was needed or the form closed normally.
        listener.onConsentFormDismissed(FormError(2, "No consent server"))
    }
}
