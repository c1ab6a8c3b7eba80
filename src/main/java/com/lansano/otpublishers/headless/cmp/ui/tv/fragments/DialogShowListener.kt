/*
 * When the bottom-sheet dialog is shown, applies the helper's styling if the OT_PConCreateDialog
 * flag is set for the activity. It then locks the dialog against cancelling and sets its title
 * from the fragment's group JSON. The cast means only a BottomSheetDialog can be passed in.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker

class DialogShowListener(val fragment: TvPreferenceFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val fragment = fragment
        val dialog = dialogInterface as BottomSheetDialog

        if (FragmentTracker.isFlagSet(fragment.activity, "OT_PConCreateDialog")) {
            UIHelper.styleBottomSheetDialog(fragment.requireActivity(), dialog)
        }

        dialog.apply {
            // Together these stop both cancel paths: the Back-key cancel and a touch outside the
            // sheet.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // With no groupJson, the title is left unchanged.
        fragment.groupJson?.let {
            dialog.setTitle(it.optString("groupName"))
        }
    }

}
