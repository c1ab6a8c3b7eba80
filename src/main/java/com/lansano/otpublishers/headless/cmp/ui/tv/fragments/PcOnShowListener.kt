/*
 * Prepares the sub group bottom sheet once it is shown: it applies optional configuration through
 * the UI helper, stops back presses and outside touches from cancelling the dialog, and sets the
 * fragment's title when there is one.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker

class PcOnShowListener(val fragment: SubGroupFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        // Configuration runs only when the fragment tracker agrees for this activity under the
        // given key.
        if (FragmentTracker.shouldConfigureDialog(fragment.getActivity(), "OT_PConCreateDialog")) {
            UIHelper.configureDialog(
                fragment.requireActivity(),
                bottomSheetDialog
            )
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        val title: String? = fragment.title
        if (!CommonStringUtils.isNullOrEmpty(title)) {
            bottomSheetDialog.setTitle(title)
        }
    }
}
