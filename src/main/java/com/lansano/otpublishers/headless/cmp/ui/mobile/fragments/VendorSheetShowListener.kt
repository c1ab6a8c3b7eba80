package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.UIHelper

internal class VendorSheetShowListener(
    private val fragment: VendorDetailFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        fragment.bottomSheetDialog = di as BottomSheetDialog

        fragment.sheetProperty?.let {
            UIHelper.configureBottomSheet(fragment.activity, fragment.bottomSheetDialog)
        }

        fragment.bottomSheetDialog.setCancelable(false)

        fragment.vendorJson?.let {
            // optString falls back instead of throwing when "name" is missing, so a non-null
            // vendorJson always sets some title.
            fragment.bottomSheetDialog.setTitle(it.optString("name"))
        }

        fragment.bottomSheetDialog.setOnKeyListener(VendorBackKeyListener(fragment))
    }
}
