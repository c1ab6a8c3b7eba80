/*
 * Handles a toggle of a parent group switch. It reads the group id from groupData, stores the new
 * consent through the owning ParentAdapter's sdk, posts a HeadlessEvent(7) with the id and status
 * to the adapter's eventTag, and then recolors holder.parentSwitch with the active or inactive
 * color. All of this runs in one try, so a groupData without groupId throws JSONException before
 * anything is saved; the error is only logged and the switch keeps its previous colors.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import org.json.JSONException
import org.json.JSONObject

class ParentConsentListener(val groupData: JSONObject,
                            val adapter: ParentAdapter,
                            val holder: ParentAdapter.ParentViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val data = groupData
        val owner = adapter
        val ctx = owner.context
        val sdk = owner.sdk
        val holder = this.holder
        try {
            // get groupId from this postion, we'll use it to post consent and send event
            val id = data.getString("groupId")
            // save updated state
            sdk.updatePurposeConsent(id, isChecked)

            // Reads the stored state back after the update, so the log shows what was saved.
            OTLogger.d("OTCMP", 3, "updated consent of group : $id:${sdk.getPurposeConsentLocal(id)}")

            // send group consent changed event
            val event = HeadlessEvent(7)
            event.groupId = id
            // Checked is sent as 1 and unchecked as 0.
            event.consentStatus = if (isChecked) 1 else 0
            UIHelper.sendEvent(event, owner.eventTag)

            if (isChecked) {
                // apply active color
                UIHelper.applySwitchStyle(ctx, holder.parentSwitch, owner.colorHex, owner.activeColor)
            } else {
                // apply in-active color
                UIHelper.applySwitchStyle(ctx, holder.parentSwitch, owner.colorHex, owner.inactiveColor)
            }
        } catch (ex: JSONException) {
            ConsentErrorLogger.logError("error while updating parent ", ex.message, "OneTrust")
        }
    }
}
