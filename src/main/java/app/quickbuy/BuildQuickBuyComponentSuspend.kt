/*
 * Builds the ordered list of quick-buy product page components for one StyleConfiguration: a
 * header, then optional fit and colour selectors, a size selector, two taglines and a personalised
 * marker. The mapper, config flags, resolver and size guide settings all come from the shared
 * QuickBuyMapperContext, while the two Selection2 providers supply the current colour choice and
 * size selection. Each call to build starts a fresh list, so the result reflects the flags and
 * selections at that moment.
 */
package app.quickbuy

import app.compose.Selection2
import app.compose.findSelection
import app.size.SizeItem
import pdpcomponent.PdpComponent
import pdptype.PdpType
import pricing.local.Color
import pricing.local.Fit
import pricing.local.StyleConfiguration
import sizestock.isAllOutOfStock

internal class BuildQuickBuyComponentSuspend(
    private val context: QuickBuyMapperContext,
    private val product: StyleConfiguration,
    private val selectedVariantProvider: Selection2<Color>,
    private val stockProvider: Selection2<SizeItem>
) {
    suspend fun build(): List<PdpComponent> {
        val components = mutableListOf<PdpComponent>()
        val componentMapper = context.componentMapper
        val config = context.config
        val productNumber = product.itemNumber
        // Sizes are tagged with stock status once and reused below, both for the all-out-of-stock
        // check and for the size selector itself.
        val sizes = componentMapper.withStockStatus(
            product.sizeOptions,
            config.isFlagJ()
        )
        components.add(
            componentMapper.createHeader(
                sizingGuideSource = context.productFetcher,
                styleConfiguration = product,
                fullBottomSheetPath = "",
                includeSizeFit = config.isFlagQ(),
                primaryFitName = config.getStringP(),
                showProductDetailSheet = false,
                headerDetailEnabled = config.isFlagT()
            )
        )
        // A selector is only worth showing with a choice to make, so one or zero fits gives null
        // here and no fit component.
        val fitOptions = product.fitOptions.takeIf { it.size > 1 }
        val fitSelector = fitOptions?.let {
            // Marks each fit as in stock when it is offered in the selected (or first) colour
            val colorsForFitSelector: List<Fit> =
                if (config.isFlagM2()) {
                    // Falls back to the first colour option when nothing is selected; with no
                    // colours at all this is null and every fit is marked out of stock.
                    val selectedColor =
                        selectedVariantProvider
                            .getChoice()
                            ?.name
                            ?.lowercase()
                            ?: product.colorOptions
                                .firstOrNull()
                                ?.name
                                ?.lowercase()
                    // Matching uses contains on the lowercased name, so a fit counts as in stock
                    // only if its colors list holds that exact lowercase string.
                    it.map { fit ->
                        fit.withInStock(
                            inStock =
                            selectedColor != null &&
                                fit.colors.contains(
                                    selectedColor
                                )
                        )
                    }
                } else {
                    // With flag M2 off the fits keep whatever stock state they already carry.
                    it
                }
            componentMapper.createFitSelector(
                fits = colorsForFitSelector,
                selection = findSelection(productNumber, it),
                config = config,
                showSubscriptAlternativesLabel = false,
                pdpType = PdpType.QUICK_BUY,
                isItemNumberShown = config.isFlagK()
            )
        }
        val colors = product.colorOptions.takeIf { it.size > 1 }
        val colorSelector = colors?.let {
            // The colour list view needs both config flag N and a product feature flag with that
            // key set to true; a null featureFlags list counts as false.
            val isNewColorwaysSelectorEnabled: Boolean =
                config.isFlagN() &&
                    (
                        product.featureFlags?.any { flag ->
                            flag.featureKey == "product.metadata-image-colourways.is-enabled" &&
                                flag.featureValue
                        }
                            ?: false
                        )
            componentMapper.createColourSelector(
                colorsOptions = it,
                selection = findSelection(productNumber, it),
                resolver = context.resolver,
                config = config,
                showSubscriptAlternativesLabel = false,
                showColorList = isNewColorwaysSelectorEnabled,
                isItemNumberShown = config.isFlagK(),
                pdpType = PdpType.QUICK_BUY
            )
        }
        // Flag F2 only swaps the order of the two selectors; either may be null and is then
        // skipped.
        if (config.isFlagF2() == true) {
            colorSelector?.let { components.add(it) }
            fitSelector?.let { components.add(it) }
        } else {
            fitSelector?.let { components.add(it) }
            colorSelector?.let { components.add(it) }
        }
        // The size selector is left out when there are no sizes or every size is out of stock.
        if (sizes.isNotEmpty() && !isAllOutOfStock(sizes)) {
            val isSizeGuideAvailable =
                if (config.isFlagL()) {
                    context.settings.isSizeGuideAvailable(productNumber)
                } else {
                    false
                }
            components.add(
                componentMapper.createSizeSelector(
                    itemNumber = productNumber,
                    sizes = sizes,
                    selection = stockProvider,
                    isSizeGuideAvailable = isSizeGuideAvailable,
                    isBopisEnabled = false,
                    isItemNumberShown = config.isFlagK()
                )
            )
        }
        // Taglines are added in this fixed order, and any tagline for which createTagline returns
        // null is dropped.
        listOf("size-menu", "size-guide").forEach { tagline ->
            val item = componentMapper.createTagline(tagline, product)
            item?.let { components.add(it) }
        }
        // Always appended last, even for non-personalised items, with the flag true only when both
        // the product and config flag O agree.
        components.add(
            PdpComponent.PersonalisedItem(
                isPersonalised = product.isPersonalised && config.isFlagO()
            )
        )

        return components
    }
}
