package app.pdp.mapper

import app.compose.Selection
import app.pdp.model.ComponentSelection
import app.pdp.state.PdpState
import app.size.SizeItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pricing.local.StyleConfiguration

/**
 * Builds the sections of a product page that is made from one product's data (a sale event item):
 * the page offers a size choice only, so coord, fit and colour stay unselected. It hands the page's
 * state to the product page's row builder as that builder reads it (the pager's page as
 * itemQuantity, the saved state as sofaFlags, a running add to bag as isAvailable, an available
 * size guide as isInStock).
 */
class BadgeBuilder(private val listBuilder: ProductRowBuilder) {
    fun buildBadge(
        productDetails: StyleConfiguration,
        itemNumber: String,
        currentImagePagerPosition: Int,
        selectedSize: Selection<SizeItem>,
        isAddToBagLoading: Boolean,
        isSizingGuideAvailable: Boolean,
        isFavourite: StateFlow<Boolean>,
    ): List<PdpState> = listBuilder.buildRow(
        styleConfiguration = productDetails,
        itemNumber = itemNumber,
        selectionData = ComponentSelection(
            selectedCoord = Selection.Empty(),
            selectedFit = Selection.Empty(),
            selectedColor = Selection.Empty(),
            selectedSize = selectedSize,
            selectedSplitSizes = emptyMap(),
        ),
        itemQuantity = currentImagePagerPosition,
        sofaFlags = MutableStateFlow(isFavourite.value),
        isAvailable = isAddToBagLoading,
        isInStock = isSizingGuideAvailable,
        showLabels = false,
        isLabelsExplicit = false,
    )
}
