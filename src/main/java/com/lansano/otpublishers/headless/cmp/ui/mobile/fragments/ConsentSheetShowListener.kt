/*
 * Stores the consent detail bottom sheet on the fragment when it is shown. It then styles the
 * sheet, blocks default cancellation, sets the title and routes key events to
 * ConsentBackKeyListener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper

internal class ConsentSheetShowListener(
    private val fragment: ConsentDetailFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast fails if the dialog is not a BottomSheetDialog. The field must be set first
        // because every later step reads the dialog back from the fragment.
        fragment.bottomSheetDialog = di as BottomSheetDialog

        fragment.bottomSheetProperty?.let {
            UIHelper.configureBottomSheet(fragment.activity, fragment.bottomSheetDialog)
        }

        fragment.bottomSheetDialog.setCancelable(false)

        fragment.consentJson?.let {
            fragment.bottomSheetDialog.setTitle(it.optString("Name"))
        }

        fragment.bottomSheetDialog.setOnKeyListener(ConsentBackKeyListener(fragment))
    }
}
