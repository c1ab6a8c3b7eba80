/*
 * Records the legitimate-interest state of a purpose group when its legitInterestSwitch toggles.
 * It saves the state through the PurposeGroupAdapter's sdk with updatePurposeLegitInterest, posts
 * a HeadlessEvent(11) carrying the groupId and status to the adapter's eventTag, and recolors the
 * switch with the active or inactive color. A groupData without groupId throws JSONException
 * before the save, so nothing is stored or sent and the switch keeps its colors; the error is only
 * logged.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import org.json.JSONException
import org.json.JSONObject

class PurposeLegitInterestListener(val holder: PurposeGroupAdapter.PurposeGroupViewHolder,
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
            // get groupId from this postion, we'll use it to post status and send event
            val id = data.getString("groupId")
            // save info
            owner.sdk.updatePurposeLegitInterest(id, isChecked)
            // send legitimate interest changed event
            val event = HeadlessEvent(11)
            event.groupId = id
            // The status goes out in the consentStatus field, with 1 for checked and 0 for
            // unchecked.
            event.consentStatus = if (isChecked) 1 else 0
            UIHelper.sendEvent(event, owner.eventTag)

            // The color reflects the value just stored, so the switch matches the saved state.
            if (isChecked) {
                // apply active color
                UIHelper.applySwitchStyle(ctx, holder.legitInterestSwitch, color, owner.activeColor)
            } else {
                // apply in-active color
                UIHelper.applySwitchStyle(ctx, holder.legitInterestSwitch, color, owner.inactiveColor)
            }
        } catch (ex: JSONException) {
            ConsentErrorLogger.logError("Error while updating LI status ", ex.message, "OTPCDetailsAdapter")
        }
    }
}
