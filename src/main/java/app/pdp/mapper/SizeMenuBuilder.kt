/*
 * Assembles the item-details state for a product page. The current coord, fit, color, size and
 * split-size selections are bundled into one selection object. That object goes with the style,
 * quantity and stock flags to the row builder, which produces the component list. The list is
 * paired with two taglines built for the size menu and size guide positions. The result also
 * carries the style title and the share settings, passed through unchanged.
 */
package app.pdp.mapper

import app.analytics2.ProductComponents
import app.compose.Selection
import app.pdp.model.ComponentSelection
import app.pdp.model.PdpState
import pricing.local.StyleConfiguration
import pricing.local.Color
import pricing.local.Coord
import pricing.local.Fit
import app.size.SizeItem
import kotlinx.coroutines.flow.MutableStateFlow as SofaFlagsHolder

class SizeMenuBuilder(
    private val repository: ProductListBuilder,
    private val listBuilder: ProductRowBuilder,
    private val translations: ProductComponents,
) {
    /**
     * Nothing is cached between calls: each call rebuilds the rows and both taglines from its
     * arguments. sofaFlags is the MutableStateFlow handed to the row builder as is.
     */
    fun buildItemDetails(
        style: StyleConfiguration,
        isAvailable: Boolean,
        selectedCoord: Selection<Coord>,
        selectedFit: Selection<Fit>,
        selectedColor: Selection<Color>,
        selectedSize: Selection<SizeItem>,
        selectedSplitSizes: Map<String, Selection<SizeItem>>,
        quantity: Int,
        isInStock:Boolean,
        sofaFlags: SofaFlagsHolder<Boolean>,
        showLabels: Boolean,
        isLabelsExplicit: Boolean = false,
        showShareItemInNavigation:Boolean = false,
        shareItemUrl: String? = null
    ): PdpState.ItemDetails {

        val selectionData = ComponentSelection(
            selectedCoord = selectedCoord,
            selectedFit = selectedFit,
            selectedColor = selectedColor,
            selectedSize = selectedSize,
            selectedSplitSizes = selectedSplitSizes,
        )

        // The item number is read from the style itself, so it always matches styleConfiguration.
        val itemsList = listBuilder.buildRow(
            styleConfiguration = style,
            itemNumber = style.itemNumber,
            selectionData = selectionData,
            itemQuantity = quantity,
            sofaFlags = sofaFlags,
            isAvailable = isAvailable,
            isInStock = isInStock,
            showLabels = showLabels,
            isLabelsExplicit = isLabelsExplicit
        )

        // The two tagline calls differ only by position key and use the same style.
        val sizeMenuTagLine = translations.createTagline(
            taglinePosition = "size-menu",
            styleConfiguration = style,
        )

        val sizeGuideTagLine = translations.createTagline(
            taglinePosition = "size-guide",
            styleConfiguration = style,
        )

        return PdpState.ItemDetails(
            productTitle = style.title,
            pdpComponentList = itemsList,
            taglineSizeMenuComponent = sizeMenuTagLine,
            taglineSizeGuideComponent = sizeGuideTagLine,
            shareItemUrl = shareItemUrl,
            showShareItemInNavigation = showShareItemInNavigation,
        )
    }
}
