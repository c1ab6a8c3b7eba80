package app.pdp.mapper

import app.pdp.model.ComponentSelection
import app.pdp.state.PdpState
import kotlinx.coroutines.flow.MutableStateFlow
import pricing.local.StyleConfiguration

/**
 * Builds the product page's sections (images, summary, selectors, add to bag, details ...) for
 * one style and the current selections, in the order the page shows them. The PDP view model
 * hands in, through SizeMenuBuilder: the image pager's page as itemQuantity, the saved (favourite)
 * state as sofaFlags, whether an add to bag is running as isAvailable, whether a size guide is
 * available as isInStock, and whether the page came from an external link as showLabels.
 */
interface ProductRowBuilder {
    fun buildRow(
        styleConfiguration: StyleConfiguration,
        itemNumber: String,
        selectionData: ComponentSelection,
        itemQuantity: Int,
        sofaFlags: MutableStateFlow<Boolean>,
        isAvailable: Boolean,
        isInStock: Boolean,
        showLabels: Boolean,
        isLabelsExplicit: Boolean,
    ): List<PdpState>
}
