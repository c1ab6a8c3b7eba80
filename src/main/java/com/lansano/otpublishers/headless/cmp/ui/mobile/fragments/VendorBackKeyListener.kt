package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent

internal class VendorBackKeyListener(
    private val fragment: VendorDetailFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dismiss()

            // Skipped when vendorHolder is null; the dismiss above still happens.
            fragment.vendorHolder?.let {
                it.owner.viewModel.value.onVendorDetailsClosed()
            }
        }
        return false
    }
}
