/*
 * Stores consent for a purpose group when its consentSwitchAlt toggles. It saves the state through
 * the PurposeGroupAdapter's sdk under the groupId taken from groupData, reports it as a
 * HeadlessEvent(7) to the adapter's eventTag, and then recolors consentSwitchAlt to match. The
 * steps run in that order inside one try, so if groupId is absent the JSONException stops
 * everything before the save and is only logged, leaving consent, events and colors untouched.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import org.json.JSONException
import org.json.JSONObject

class PurposeConsentSwitchListener(val holder: PurposeGroupAdapter.PurposeGroupViewHolder,
                                   val adapter: PurposeGroupAdapter,
                                   val groupData: JSONObject
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val data = groupData
        val owner = adapter
        val color = owner.colorHex
        val ctx = owner.context
        val holder = this.holder
        try {
            // get groupId from this postion, we'll use it to post consent and send event
            val id = data.getString("groupId")
            // save consent
            owner.sdk.updatePurposeConsent(id, isChecked)
            // send consent changed event
            val event = HeadlessEvent(7)
            event.groupId = id
            // A checked switch reports status 1 and an unchecked one reports 0.
            event.consentStatus = if (isChecked) 1 else 0
            UIHelper.sendEvent(event, owner.eventTag)

            // Recoloring comes last, so the switch changes appearance only after the consent has
            // been saved and the event sent.
            if (isChecked) {
                // apply active color
                UIHelper.applySwitchStyle(ctx, holder.consentSwitchAlt, color, owner.activeColor)

            } else {
                // apply in-active color
                UIHelper.applySwitchStyle(ctx, holder.consentSwitchAlt, color, owner.inactiveColor)
            }
        } catch (ex: JSONException) {
            ConsentErrorLogger.logError("Error while updating consent status ", ex.message, "OTPCDetailsAdapter")
        }
    }
}
