/*
 * Declares the operations that build the product page's state models from style data, sizes,
 * selections and settings. Callers pass formatters, path builders and feature switches in, so each
 * call decides its output from its arguments plus any state an implementation reads.
 */
package app.analytics2

import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.compose.Selection
import welviza.WelviZaView
import app.pdp.state.PdpState
import pricing.local.Color
import pricing.local.Fit
import pricing.local.StyleConfiguration
import selectors.ComponentType
import app.size.SizeItem

interface ProductComponents {
    /**
     * Returns null when the path cannot be split into a number and a remainder.
     */
    fun buildImageUrl(numberFormatter: NumberFormatter, imagePath: String?): String?
    fun withStockStatus(
        sizeList: List<SizeItem>,
        stockStatusEnabled: Boolean
    ): List<SizeItem>

    /**
     * The selected position is null when nothing matching is selected.
     */
    fun createSizeSelector(
        itemNumber: String,
        sizeList: List<SizeItem>,
        currentSelection: Selection<SizeItem>,
        showSizeGuide: Boolean,
        useAlternativeSizeStyle: Boolean,
        showSelectorWhiteBackground: Boolean
    ): PdpState.SizeSelector

    /**
     * Declared nullable, so callers must handle a null split selector even though the default
     * implementation always returns one.
     */
    fun createSplitSizes(
        itemNumber: String,
        splitSizeList: Map<String, List<SizeItem>?>,
        chipCount: Int,
        selectedSizeItem: Map<String, SizeItem>,
        showSizeGuide: Boolean,
        showSelectorWhiteBackground: Boolean,
    ): PdpState.SplitSizeSelector?


    fun createColourSelector(
        colors: List<Color>,
        selectedColor: Selection<Color>,
        pathBuilder: PathBuilder,
        settings: WelviZaView,
        showNamesFromConfig: Boolean,
        showOptionImages: Boolean,
        showSelectorWhiteBackground: Boolean,
        componentType: ComponentType,
    ): PdpState.ColorSelector

    fun createFitSelector(
        fits: List<Fit>,
        selectedFit: Selection<Fit>,
        settings: WelviZaView,
        isBundlePdp: Boolean,
        componentType: ComponentType,
        showSelectorWhiteBackground: Boolean,
    ): PdpState.FitSelector

    /**
     * Returns null when sizing text is missing, disabled or has no configured entry for the
     * position.
     */
    fun createTagline(
        taglinePosition: String,
        styleConfiguration: StyleConfiguration
    ): PdpState.Tagline?

    fun createProductInfo(
        numberFormatter: NumberFormatter,
        styleConfiguration: StyleConfiguration,
        itemCodePosition: String,
        showVatFeatureFlag: Boolean,
        vatIncludedTranslation: String,
        showRatingFeatureFlag: Boolean,
        imageUrl: String? = null,
        showVariationId: Boolean = false,
        showCostPerUnit: Boolean = false,
        showPricePerItem: Boolean = false,
        selectedSize: SizeItem? = null,
        ): PdpState.ProductSummary
}
