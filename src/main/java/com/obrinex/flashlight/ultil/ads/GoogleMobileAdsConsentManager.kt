package com.obrinex.flashlight.ultil.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Ads consent through Google's User Messaging Platform. Splash gathers the consent info; Main then
 * reads status: 0 = not gathered yet (gather again), 1 = gathered and a consent form is to be
 * shown (conSentShow), 2 = nothing more to do.
 */
class GoogleMobileAdsConsentManager(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    var status = STATUS_NOT_GATHERED
        private set

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
        fun conSentDismiss()
        fun conSentShow()
    }

    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent info. With a listener a required form is shown at once; without one
     * (Splash) the form waits for a later conSentShow.
     */
    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener? = null) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED &&
                consentInformation.isConsentFormAvailable
            ) {
                status = STATUS_FORM_REQUIRED
                listener?.let { conSentShow(activity, it) }
            } else {
                status = STATUS_DONE
                listener?.consentGatheringComplete(null)
            }
        }, { requestConsentError ->
            // status stays 0, so the next screen gathers again.
            listener?.consentGatheringComplete(requestConsentError)
        })
    }

    fun conSentShow(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        listener.conSentShow()
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            status = STATUS_DONE
            listener.conSentDismiss()
            listener.consentGatheringComplete(formError)
        }
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        const val STATUS_NOT_GATHERED = 0
        const val STATUS_FORM_REQUIRED = 1
        const val STATUS_DONE = 2

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
