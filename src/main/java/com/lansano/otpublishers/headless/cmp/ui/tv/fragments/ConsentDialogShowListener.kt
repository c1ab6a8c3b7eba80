/*
 * Styles and locks the consent bottom sheet when it appears: UIHelper configures it only if
 * FragmentTracker allows it for the fragment's activity, and then the sheet is made
 * non-cancellable and given the title from ConsentDialogFragment.uiProperty.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker

internal class ConsentDialogShowListener(
    private val fragment: ConsentDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if this listener is set on any dialog other than a
        // BottomSheetDialog.
        val bottomSheet = di as BottomSheetDialog
        val activity = fragment.activity
        if (FragmentTracker.canConfigureDialog(activity, "OT_PConCreateDialog")) {
            UIHelper.configureDialog(fragment.requireActivity(), bottomSheet)
        }
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        bottomSheet.setTitle(ConsentDialogFragment.uiProperty?.title)
    }
}
