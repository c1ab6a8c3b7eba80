package app.consent

import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

/**
 * Callback handler for OneTrust SDK start-up.
 *
 * **Responsibilities:**
 * - Registers a broadcast receiver for consent preference updates
 * - Requests the consent banner when the SDK says it should be shown
 * - Otherwise stores the current consent statuses
 * - Moves the consent state to error on failure
 *
 * @param config The activity used to register the consent update receiver
 * @param parentAgent The ConsentAgent instance managing the consent lifecycle
 */
class SdkCallback(
    private val config: AppCompatActivity,
    private val parentAgent: ConsentAgent
) : OTCallback {
    override fun onSuccess(response: OTResponse) {
        Timber.tag("ConsentAgent").d("OT onSuccess: $response")
        // The receiver is registered on the passed activity and is not exported, so only
        // broadcasts from inside the app reach it.
        config.registerReceiver(parentAgent.updateReceiver, IntentFilter("OTConsentUpdated"), ContextCompat.RECEIVER_NOT_EXPORTED)
        val otSdk = parentAgent.otSdk
        val showPopUp = otSdk.shouldShowBanner()
        if (showPopUp) {
            // The banner request is emitted but not persisted. The statuses are stored later, once
            // the user has chosen.
            parentAgent.consentFlow.value = ConsentState.DisplayPopup(true)
        } else {
            Timber.tag("ConsentAgent").d("XX: %s", otSdk.bannerData.toString())
            parentAgent.updateConsentState(ConsentState.Initialized(parentAgent.buildConsentStatusMap()))
        }
    }

    override fun onFailure(response: OTResponse) {
        // Error makes isOptedOut() false, so reset() then stores the statuses read from the SDK.
        parentAgent.consentFlow.value = ConsentState.Error
        Timber.tag("ConsentAgent").e("OT onFailure: $response")
        Timber.tag("ConsentAgent").e("Error Message: ${response.responseMessage}")
    }
}
