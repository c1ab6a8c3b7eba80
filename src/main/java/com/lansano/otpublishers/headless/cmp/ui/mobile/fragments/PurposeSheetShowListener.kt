package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper

internal class PurposeSheetShowListener(
    private val fragment: PurposeDetailFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        fragment.bottomSheetDialog = dialog

        fragment.sheetProperty?.let {
            UIHelper.configureBottomSheet(fragment.activity, dialog)
        }

        dialog.setCancelable(false)

        // The title comes from the shared companion pcData; if pcData or its name is null, the
        // dialog keeps its default title.
        PurposeDetailFragment.pcData?.name?.let {
            dialog.setTitle(it)
        }

        dialog.setOnKeyListener(PurposeBackKeyListener(fragment))
    }
}
