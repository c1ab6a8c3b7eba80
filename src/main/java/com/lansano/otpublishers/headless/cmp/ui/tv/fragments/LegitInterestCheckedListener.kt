/*
 * Reacts to a toggle of the legitimate-interest switch on a group detail screen. It writes the new
 * state to the SDK for the group, then reports it as a HeadlessEvent, then writes the same state
 * to every child group, then refreshes the subgroup list. For example, switching on a group with
 * three children makes four updatePurposeLegitInterest calls, all with true.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class LegitInterestCheckedListener(val fragment: PcGroupDetailTvFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        val fragment = fragment
        val uuid = fragment.groupObject!!.optString("groupId")

        // The sdk is optional here, but the children loop below uses sdk!!, which throws if it is
        // null and the group has children.
        fragment.sdk?.updatePurposeLegitInterest(uuid, z)

        val event = HeadlessEvent(11)
        event.id = uuid!!
        // status encodes the switch state as 1 for on and 0 for off.
        event.status = if (z) 1 else 0
        val eventListener = fragment.eventListener
        if (eventListener != null) {
            eventListener.onEvent(event)
        } else {
            OTLogger.d("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
        }

        if (fragment.groupObject!!.has("children")) {
            val sdk = fragment.sdk!!
            val groupObject = fragment.groupObject!!

            // One try covers the whole loop. A malformed child stops the loop, keeps the children
            // already updated and logs the message under the fragment's logTag.
            try {
                val length = groupObject.getJSONArray("children").length()
                for (i in 0 until length) {
                    val uuid2 = groupObject.getJSONArray("children").getJSONObject(i).optString("groupId")
                    sdk.updatePurposeLegitInterest(uuid2, z)
                }
            } catch (e: Exception) {
                val logTag = fragment.logTag
                ConsentErrorLogger.logError("error while updating subgroup LI status on TV, err : ", e.message, logTag)
            }
        }
        // Called after all updates, so the subgroup rows show the new child states.
        val adapter = fragment.subgroupAdapter
        adapter?.notifyDataSetChanged()
    }

}
