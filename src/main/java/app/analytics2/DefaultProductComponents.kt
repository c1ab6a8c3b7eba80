/*
 * Turns product style data, size lists and current selections into the PdpState models the product
 * page renders. Feature settings come from the injected WelviZaView and from shared app state.
 * Selector builders turn a Selection into a list position and pick a chip threshold by component
 * type, and withStockStatus rewrites each size's stock option from the session id.
 * createProductInfo formats prices through the passed NumberFormatter and reuses buildImageUrl for
 * the cost-per-unit text. The class keeps no state between calls, but two methods read global
 * flows when they run.
 */
package app.analytics2

import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import product.markdown.MarkdownType
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import com.lansano.otpublishers.headless.UI.UIProperty.l_2
import app.compose.Selection
import app.config.ImageThumbType
import app.models.CardType
import welviza.WelviZaView
import app.pdp.state.PdpState
import pricing.local.Color
import pricing.local.Fit
import pricing.local.PricePerItem
import pricing.local.StyleConfiguration
import selectors.ComponentType
import app.session.AppSessionState
import app.size.SizeItem
import app.size.itemId
import app.size.StockDeliveryType
import app.size.StockStatus

class DefaultProductComponents(
        val settings: WelviZaView,
    ) : ProductComponents {
    // Formats the numeric part before the first '/' and appends the rest of the path.
    override fun buildImageUrl(
        numberFormatter : NumberFormatter,
        imagePath: String?
    ): String? {
        if (imagePath.isNullOrEmpty())
            return null

        // A path with no slash is treated like one starting with a slash: separator 0 gives an
        // empty number part, so the result is null.
        var separator = imagePath.indexOf('/')
        if (separator < 0)
            separator = 0

        val imageId = imagePath.substring(0, separator).toDoubleOrNull()
        val filePath = if (separator > 0)
            imagePath.substring(startIndex = separator)
        else
            null

        // Example: "12.5/each" splits at 4 into 12.5 and "/each", giving the formatted 12.5
        // followed by "/each"; a non-numeric prefix gives null.
        return if (imageId != null && filePath != null)
            numberFormatter.formatValue(imageId) + filePath
        else
            null
    }

    override fun withStockStatus(
        sizeList: List<SizeItem>,
        stockStatusEnabled: Boolean
    ): List<SizeItem> = sizeList.map { sizeItem ->
        val stockOption = sizeItem.stockOption ?: return@map sizeItem
        // The session id is read from the shared flow for each size, so the current value at call
        // time decides the delivery type.
        val veniaId = AppSessionState.masIdFlow.value

        // The disabled switch wins over any id; "DM_ND" is tested before "DM_Z", so an id holding
        // both gives NEXT_DAY.
        val stockMessage = when {
            !stockStatusEnabled -> StockDeliveryType.NONE
            veniaId.contains("DM_ND", ignoreCase = true) -> StockDeliveryType.NEXT_DAY
            veniaId.contains("DM_Z", ignoreCase = true) -> StockDeliveryType.ONE_TO_THREE_DAYS
            else -> StockDeliveryType.NONE
        }

        // The message shows when there is a delivery type or when the stock text is not "In Stock"
        // in any case; a null stock text also shows it.
        val showMessage = stockMessage != StockDeliveryType.NONE ||
                !"In Stock".equals(stockOption.stockMessage, ignoreCase = true)

        // Only in-stock sizes get the new flags; every size is still copied with its stock option.
        when (stockOption.stockStatus) {
            StockStatus.InStock -> stockOption.copy(
                showMessage = showMessage,
                deliveryMessageType = stockMessage,
            )
            else -> stockOption
        }.let{ sizeItem.copy(stockOption = it) }
        }

    override fun createSizeSelector(
        itemNumber: String,
        sizeList: List<SizeItem>,
        currentSelection: Selection<SizeItem>,
        showSizeGuide: Boolean,
        useAlternativeSizeStyle: Boolean,
        showSelectorWhiteBackground: Boolean
    ): PdpState.SizeSelector = PdpState.SizeSelector(
        itemNumber = itemNumber,
        sizeList = sizeList,
        sizeGuideAvailable =  showSizeGuide,
        selectedSizePos = when (currentSelection) {
            is Selection.Selected -> {
                val selectedId = currentSelection.choice.itemId
                val selectedIndex = sizeList.indexOfFirst { it.itemId == selectedId }
                if (selectedIndex == -1) null else selectedIndex
            } 

            is Selection.Empty,
            is Selection.Unselected -> null
        },
        showSelectorWhiteBackground = showSelectorWhiteBackground
        )

    override fun createSplitSizes(
        itemNumber: String,
        splitSizeList: Map<String, List<SizeItem>?>,
        chipCount: Int,
        selectedSizeItem: Map<String, SizeItem>,
        showSizeGuide: Boolean,
        showSelectorWhiteBackground: Boolean,
        ): PdpState.SplitSizeSelector = PdpState.SplitSizeSelector(
            itemNumber = itemNumber,
            chipLimit = chipCount,
            selectedSizes = selectedSizeItem.mapValues { it.value.name },
            splitSizesList = splitSizeList.mapValues { (_, sizes) -> sizes.orEmpty().groupBy { it.name } },
            sizeGuideAvailable = showSizeGuide,
            changedSize = "",
            sizeOptions = emptyList(),
            showSelectorWhiteBackground = showSelectorWhiteBackground
        )


    override fun createColourSelector(
        colors: List<Color>,
        selectedColor: Selection<Color>,
        pathBuilder: PathBuilder,
        settings: WelviZaView,
        showNamesFromConfig: Boolean,
        showOptionImages: Boolean,
        showSelectorWhiteBackground: Boolean,
        componentType: ComponentType
    ): PdpState.ColorSelector {
        // Unlike the size selector, no selection gives position 0; a selected colour missing from
        // the list gives -1 from indexOfFirst.
        val selectedIndex = when (selectedColor) {
            is Selection.Selected -> colors.indexOfFirst { it.id == selectedColor.choice.id }
            is Selection.Unselected,
            is Selection.Empty -> 0
        }
        // Each colour's image URL is rebuilt from its item number, using product thumbnails when
        // option images are shown and colour thumbnails otherwise.
        val images = colors.map {
            it.copy(imageUrl = pathBuilder.buildUrl(
                if (showOptionImages) ImageThumbType.PRODUCT_THUMB else ImageThumbType.COLOR,
                it.itemNumber
            ))
        }

        // Only the standard component uses the configured chip limit from the settings argument,
        // not the class property; other types use the list size, so every option fits the chip
        // threshold.
        val chipLimit = when(componentType) {
            ComponentType.STANDARD -> settings.colourChipLimit
            else -> (images.size)
        }

        return PdpState.ColorSelector (
            colorList = images,
            colorChipsThreshold = chipLimit,
            selectedColourPos = selectedIndex,
            showChipsAndDropdown = showNamesFromConfig,
            showOptionImages = showOptionImages,
            showSelectorWhiteBackground = showSelectorWhiteBackground
        )
    }



    override fun createFitSelector(
        fits: List<Fit>,
        selectedFit: Selection<Fit>,
        settings: WelviZaView,
        isBundlePdp: Boolean,
        componentType: ComponentType,
        showSelectorWhiteBackground: Boolean,
    ): PdpState.FitSelector {
        // Same position rules as colours: 0 without a selection, -1 when the selected fit is
        // absent.
        val selectedIndex = when (selectedFit) {
            is Selection.Selected -> fits.indexOfFirst { it.id == selectedFit.choice.id }
            is Selection.Unselected,
            is Selection.Empty -> 0
        }

        val fitLimit = when(componentType) {
            ComponentType.STANDARD -> settings.fitChipLimit
            else -> fits.size
        }

        return PdpState.FitSelector(
            fitList = fits,
            fitChipsThreshold = fitLimit,
            selectedFitPos = selectedIndex,
            isBundlePdp = isBundlePdp,
            showSelectorWhiteBackground = showSelectorWhiteBackground
        )
    }



    override fun createTagline(
        taglinePosition : String,
        styleConfiguration : StyleConfiguration
    ): PdpState.Tagline? {
        // No tagline is built unless the style has non-empty sizing text and the setting allows
        // it; that text becomes the description.
        val linkText = styleConfiguration.taglineSizing
            ?.takeIf { it.isNotEmpty() && settings.isTaglineSizingEnabled } ?: return null


        // The first configured entry for the requested position is used, and a position with no
        // entry gives null.
        return settings.taglineSizing
            .taglineConfig
            .find { it.position == taglinePosition }
            ?.let {
                PdpState.Tagline(
                    itemNumber = styleConfiguration.itemNumber,
                    position = it.position,
                    text = it.text,
                    description = linkText,
                    showHeader = it.showHeader,
                    showSizeGuideLink = it.showSizeGuideLink
                )
            }
    }


    override fun createProductInfo(
        numberFormatter : NumberFormatter,
        styleConfiguration: StyleConfiguration,
        itemCodePosition: String,
        showVatFeatureFlag: Boolean,
        vatIncludedTranslation : String,
        showRatingFeatureFlag: Boolean,
        imageUrl: String?,
        showVariationId: Boolean,
        showCostPerUnit: Boolean,
        showPricePerItem: Boolean,
        selectedSize: SizeItem?,
    ): PdpState.ProductSummary {

        val showPriceOptions = styleConfiguration.priceOptions.isNotEmpty()
        // The discount label flag is read from global state at call time and decides the markdown
        // style below.
        val showDiscountLabels = FlagsStore.discountLabelsFlag.value
        val priceRange = styleConfiguration.pricing.priceRange
        val price =  numberFormatter.formatRange(priceRange.minPrice, priceRange.maxPrice)

        val discountedPriceRange = styleConfiguration.pricing.discountedPriceRange
        val discountedPrice = discountedPriceRange?.let {
            numberFormatter.formatRange(it.minPrice, it.maxPrice)
        }

        val wasPriceRange = styleConfiguration.pricing.wasPriceRange
        val wasPrice = wasPriceRange?.let {
            numberFormatter.formatRange(it.minPrice, it.maxPrice)
        }

        // A selected size's own price replaces the formatted style range.
        val finalPrice = selectedSize?.price ?: price

        val pricePerItem =  if (showPricePerItem)  {
            val sizePricePerItem : String? = selectedSize?.pricePerItem
            val pdpPricePerItem : Double? = styleConfiguration.pricePerItem
            val showPriceRange : Boolean = l_2.d(styleConfiguration.pricing.priceRange)
            // Size-level text wins when not blank; otherwise a positive style-level value is
            // formatted; zero, negative or null gives no price per item.
            when {
                  !sizePricePerItem.isNullOrBlank() -> PricePerItem(sizePricePerItem, false)
                  pdpPricePerItem != null && pdpPricePerItem > 0.0 -> PricePerItem(numberFormatter.formatValue(pdpPricePerItem), showPriceRange)
                else -> null
            }
        } else null

        // The product name is blanked unless variation ids are shown.
        val displayName = if (showVariationId) styleConfiguration.productName else ""

        return PdpState.ProductSummary(
            productName = displayName,
            title = styleConfiguration.title,
            imageUrl = imageUrl,
            formattedPrice = finalPrice,
            formattedSalePrice = discountedPrice,
            formattedOriginalPrice = wasPrice,
            vatIncludedTranslation = vatIncludedTranslation,
            rating = styleConfiguration.rating,
            reviewCount = styleConfiguration.reviewCount,
            itemNumber = styleConfiguration.formattedItemNumber,
            showItemNumber = itemCodePosition == "summary",
            isVatIncludedEnabled = showVatFeatureFlag,
            showRating = showRatingFeatureFlag && styleConfiguration.rating > 0.0,
            isFlowers = styleConfiguration.category.equals("Flowers", ignoreCase = true),
                showVatIncluded = showVatFeatureFlag && showPriceOptions,
                markdownStyleV2 = if (showDiscountLabels) styleConfiguration.markdownStyleV2 else MarkdownType.None,
                priceHistoryCount = styleConfiguration.priceHistory?.size ?: 0,
                costPerUnit = buildImageUrl(numberFormatter, styleConfiguration.pricing.costPerUnit),
                isCostPerUnitEnabled = showCostPerUnit,
                isPricePerItemEnabled = showPricePerItem,
                pricePerItem = pricePerItem
        )
    }
}
