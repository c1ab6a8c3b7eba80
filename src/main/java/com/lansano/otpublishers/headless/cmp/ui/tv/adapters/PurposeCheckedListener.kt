/*
 * Keeps the adapter's selectedPurposes map in step with a row's checkbox, using the purpose ID as
 * key and its name as value. It pushes the whole map to the adapter's fragment after each change.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.util.Log
import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class PurposeCheckedListener(
    val holder: PurposeListAdapter.PurposeViewHolder,
    val adapter: PurposeListAdapter,
    val purposeId: String?,
    val purposeName: String?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val sdkListFragment = adapter.fragment
        // The state is read back from the holder's checkbox, and this local hides the callback's
        // isChecked parameter.
        val isChecked = holder.checkBox.isChecked

        if (isChecked) {
            // Checking a purpose that is already selected leaves the map alone and does not notify
            // the fragment again.
            if (!adapter.selectedPurposes.containsKey(purposeId)) {
                // If it is checked then add the ID and name to the selected purposes
                adapter.selectedPurposes[purposeId!!] = purposeName!!
                sdkListFragment.setPurposes(adapter.selectedPurposes)
                OTLogger.d("OneTrust", Log.INFO, "Purposes Added : $purposeId")
            }
        } else {
            adapter.selectedPurposes.remove(purposeId)
            sdkListFragment.setPurposes(adapter.selectedPurposes)
            OTLogger.d("OneTrust", Log.INFO, "Purposes Removed : $purposeId")
        }
    }
}
