/*
 * Prepares the vendor list bottom sheet when it is shown: it applies configuration when the
 * fragment tracker allows it, blocks cancelling by back press or outside touch, and builds the
 * title from the group property.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker

class VendorListOnShowListener(val fragment: FilterDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        if (FragmentTracker.shouldConfigureDialog(fragment.activity, "OT_VENDOR_LISTonCreateDialog")) {
            UIHelper.configureDialog(
                fragment.requireActivity(),
                bottomSheetDialog
            )
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val uiProperty = fragment.showGroupProperty
        val titleText: String? = (uiProperty?.titleProperty?.value as TextProperty?)?.text
        // The title text and group title are joined with a dash, so A and B give "A - B"; a
        // missing value is formatted as null.
        bottomSheetDialog.setTitle(String.format("%s - %s", titleText, uiProperty?.title))
    }
}
