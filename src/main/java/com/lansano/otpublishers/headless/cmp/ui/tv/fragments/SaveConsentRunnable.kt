/*
 * Saves the consent string through the fragment's SDK, then sends two headless events to the
 * fragment's eventListener. The first event has the given eventType, and the second has type 17
 * and carries the saved string as its payload. The log line marks this as running on a background
 * thread.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.UIHelper

class SaveConsentRunnable(
    val fragment: TvConsentDialogFragment,
    val consentAllScenarioMap: String,
    val eventType: Int
) : Runnable {

    override fun run() {
        OTLogger.d("OneTrust", 4, "Saving Consent on BG thread")
        with(fragment)
        {
            // Saving comes first, so both events go out only after saveConsent returns.
            sdk!!.saveConsent(consentAllScenarioMap)
            // The event helper must be present before the first event is sent.
            eventHelper!!
            UIHelper.sendEvent(HeadlessEvent(eventType), eventListener)
            val headlessEvent = HeadlessEvent(17)
            headlessEvent.payload = consentAllScenarioMap
            // The second event is sent only while eventHelper is non-null.
            eventHelper?.let { UIHelper.sendEvent(headlessEvent, eventListener) }
        }


    }
}
