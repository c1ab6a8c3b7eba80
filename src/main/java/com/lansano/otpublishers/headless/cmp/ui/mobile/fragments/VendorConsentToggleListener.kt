package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.UI.Helper.UIHelper

internal class VendorConsentToggleListener(
    private val fragment: VendorDetailFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A null vendorId is sent through orEmpty instead. If otPublishersHeadlessSDK is null, no
        // update is made, but the colours below still change.
        fragment.otPublishersHeadlessSDK?.updateVendorConsent(
            "iab",
            fragment.vendorId.orEmpty(),
            isChecked
        )

        if (isChecked) {
            // Colouring runs only when sheetProperty is non-null; its value itself is not used.
            fragment.sheetProperty?.let {
                UIHelper.applyToggleColors(
                    fragment.requireContext(),
                    fragment.vdConsentToggle,
                    fragment.toggleColor,
                    fragment.enabledColor
                )
            }
        } else {
            fragment.sheetProperty?.let {
                UIHelper.applyToggleColors(
                    fragment.requireContext(),
                    fragment.vdConsentToggle,
                    fragment.toggleColor,
                    fragment.disabledColor
                )
            }
        }
    }
}
