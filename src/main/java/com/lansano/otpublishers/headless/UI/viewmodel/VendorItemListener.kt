/*
 * Forwards a vendor list consent-to-all click to the view model, emitting toggleItemsConsentEvent
 * only when the click's vendor mode equals the current vendors filter.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.extensions.requireValue

class VendorItemListener(
    val viewModel: VendorViewModel
) : OTVendorUtils.ItemListener {

    override fun onItemClick(vendorMode: String, consentToAll: Boolean) {
        if (viewModel.vendorsFilterLiveData.requireValue() == vendorMode) {
            viewModel.toggleItemsConsentEvent.value = consentToAll
        }
    }
}
