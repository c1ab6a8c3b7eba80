package app.pdp.mapper

import androidx.compose.ui.Alignment
import app.analytics2.ProductComponents
import app.config.ImageThumbType
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.pdp.model.ComponentSelection
import app.pdp.state.ImagePagerData
import app.pdp.state.ItemContent
import app.pdp.state.PdpState
import app.pdp.state2.AvailabilityState
import app.pdp.state2.ButtonState
import app.pdp.state2.DisplayState
import app.size.StockStatus
import kotlinx.coroutines.flow.MutableStateFlow
import media.MediaType
import media.videoThumbnailUrl
import pdp.models.network.ImageDescription
import pricing.local.StyleConfiguration
import selectors.ComponentType
import uk.co.welnevio.android.R
import welviza.WelviZaView

/**
 * The product page's sections for one style, in the order the page shows them: the images, the
 * summary (with the item code below it unless the summary shows it), category pills, the delivery
 * countdown, price history, coords, colour and fit (colour first where configured), sizes (split
 * sizes where enabled), add to bag, the personalised item's web view, the delivery banner, the CMS
 * banner (above or below the description), description, care and fabric, disclaimer, reviews and
 * the recommendations. Each optional section follows its page setting and the style's data. The
 * selectors and the summary come from [components]. SizeMenuBuilder is built with this class as its
 * product list source too.
 */
class DefaultProductRowBuilder(
    private val components: ProductComponents,
    private val settings: WelviZaView,
    private val numberFormatter: NumberFormatter,
    private val pathBuilder: PathBuilder,
) : ProductRowBuilder, ProductListBuilder {
    override fun buildRow(
        styleConfiguration: StyleConfiguration,
        itemNumber: String,
        selectionData: ComponentSelection,
        itemQuantity: Int,
        sofaFlags: MutableStateFlow<Boolean>,
        isAvailable: Boolean,
        isInStock: Boolean,
        showLabels: Boolean,
        isLabelsExplicit: Boolean,
    ): List<PdpState> = buildList {
        val style = styleConfiguration
        val whiteBackground = settings.isSelectorsWhiteBackgroundEnabled
        add(PdpState.ImagePager(imagePager(style, itemQuantity, sofaFlags)))
        add(
            components.createProductInfo(
                numberFormatter = numberFormatter,
                styleConfiguration = style,
                itemCodePosition = settings.itemNumberPosition,
                showVatFeatureFlag = settings.isVatIncludedShown,
                vatIncludedTranslation = settings.vatIncludedLocalisation,
                showRatingFeatureFlag = settings.isRatingsEnabled,
                showVariationId = settings.isRangeTitleOnPdpEnabled,
                showCostPerUnit = settings.isCostPerUnitEnabled,
                showPricePerItem = settings.isPricePerItemEnabled,
                selectedSize = selectionData.selectedSize.choice,
            ),
        )
        if (settings.itemNumberPosition != "summary") add(PdpState.ItemCode(style.formattedItemNumber))
        val pills = style.categoryLinks.orEmpty()
        if (settings.isCategoryPillsEnabled && pills.isNotEmpty()) add(PdpState.CategoryPills(pills))
        if (settings.isCountdownTimersEnabled) add(PdpState.CountdownTimer(AvailabilityState.Idle))
        val priceHistory = style.priceHistory.orEmpty()
        if (settings.isPriceHistoryEnabled && priceHistory.isNotEmpty()) add(PdpState.PriceHistory(false, priceHistory))
        if (style.coords.size > 1) {
            val selected = selectionData.selectedCoord.choice
            add(PdpState.Coords(style.coords, style.coords.indexOfFirst { it.id == selected?.id }.coerceAtLeast(0)))
        }
        // A single colour or fit gets no selector.
        val colour = style.colorOptions.takeIf { it.size > 1 }?.let {
            components.createColourSelector(
                it, selectionData.selectedColor, pathBuilder, settings, settings.isColourDropdownAndChipsEnabled,
                settings.isImageColourWaysEnabled, whiteBackground, ComponentType.STANDARD,
            )
        }
        val fit = style.fitOptions.takeIf { it.size > 1 }?.let {
            components.createFitSelector(it, selectionData.selectedFit, settings, false, ComponentType.STANDARD, whiteBackground)
        }
        addAll(listOfNotNull(colour, fit).let { if (settings.isOrderColourFirstEnabled) it else it.reversed() })
        val sizes = components.withStockStatus(style.sizeOptions, settings.isDeliveryMessageOverrideEnabled)
        if (settings.isSplitSizingEnabled && style.splitSizesMap.isNotEmpty()) {
            // One selector per split key (e.g. waist, then leg), each offering that key's options.
            style.splitSizesMap.forEach { (key, options) ->
                add(
                    PdpState.SplitSizeSelector(
                        itemNumber = itemNumber,
                        chipLimit = settings.splitSizingChipLimit,
                        selectedSizes = selectionData.selectedSplitSizes.mapNotNull { (name, size) -> size.choice?.let { name to it.name } }.toMap(),
                        splitSizesList = mapOf(key to options),
                        sizeGuideAvailable = isInStock,
                        changedSize = key,
                        sizeOptions = options.values.mapNotNull { it.firstOrNull() },
                        showSelectorWhiteBackground = whiteBackground,
                    ),
                )
            }
        } else {
            add(
                components.createSizeSelector(itemNumber, sizes, selectionData.selectedSize, isInStock, false, whiteBackground)
                    .copy(isPersonalised = style.isPersonalised),
            )
        }
        val selectedSize = selectionData.selectedSize.choice
        add(
            PdpState.AddToBagBtn(
                stockOption = selectedSize?.stockOption,
                isAddingToBag = isAvailable,
                addBagViewState = when {
                    isAvailable -> ButtonState.Loading
                    sizes.isNotEmpty() && sizes.all { it.stockOption?.stockStatus == StockStatus.SoldOut } ->
                        ButtonState.Disabled(ButtonState.DisabledReason.SizesUnavailable)
                    else -> ButtonState.Enabled
                },
                canShowAsSticky = settings.isStickyAddToBagEnabled,
                shouldDisplayFavourites = settings.isFavouriteOnPdpEnabled,
                isFavourite = sofaFlags,
                isPersonalised = style.isPersonalised,
                showSelectorWhiteBackground = whiteBackground,
            ),
        )
        if (style.isPersonalised) add(PdpState.InlineWebview(DisplayState.Loading))
        if (settings.clientInfoContent.isNotBlank()) add(PdpState.DeliveryBanner(settings.clientInfoContent))
        val banner = style.bannerFragmentId?.takeIf { settings.isCmsBannerEnabled && it.isNotBlank() }?.let { PdpState.CmsBanners(it) }
        if (banner != null && !settings.isCmsBannerBottomPosition) add(banner)
        add(
            PdpState.ProductDescription(
                titleResId = R.string.pdp_description_title,
                body = style.htmlDescription,
                extras = style.otherDescriptions.map { ItemContent.Text(it) },
                logos = style.logos.map { ImageDescription(it.description.orEmpty(), it.image) },
                links = style.links.map { ItemContent.LinkContent(it.description, it.url) },
                isExpanded = false,
            ),
        )
        if (banner != null && settings.isCmsBannerBottomPosition) add(banner)
        if (settings.isCareAndFabricSectionEnabled && (style.composition != null || style.washingInstructions != null)) {
            add(PdpState.CareAndFabric(style.composition.orEmpty(), style.washingInstructions.orEmpty(), false))
        }
        if (style.legalWarning.isNotEmpty()) add(PdpState.ProductDisclaimer(style.legalWarning))
        if (settings.isRatingsEnabled) add(PdpState.Reviews(style.itemNumber))
        if (settings.isJalviVoEnabled) add(PdpState.JalviVo())
    }

    /**
     * The style's images (a style without media shows its item number's image) at their zoom size,
     * videos as their preview when videos are enabled, on the page the pager was left at.
     */
    private fun imagePager(style: StyleConfiguration, page: Int, isFavourite: MutableStateFlow<Boolean>): ImagePagerData {
        val media = style.imageList.ifEmpty { listOf(pricing.local.Media(style.itemNumber, style.itemNumber + "s", MediaType.IMAGE)) }
        val images = media.filter { settings.isVideoEnabled || it.type != MediaType.VIDEO }.map {
            val url = if (it.type == MediaType.VIDEO) {
                videoThumbnailUrl(settings.videoPreviewUrlTemplate, it.id)
            } else {
                pathBuilder.buildUrl(ImageThumbType.PRODUCT_ZOOM, it.id)
            }
            url to it.type
        }
        return ImagePagerData(
            imageUrls = images,
            horizontalAlignment = when (settings.pagerIndicatorPosition) {
                "leading" -> Alignment.Start
                "centered" -> Alignment.CenterHorizontally
                else -> Alignment.End
            },
            hasZoomIconOverlay = settings.isZoomIconOverlayEnabled,
            currentImagePagerPosition = page,
            shouldDisplayFavourites = settings.isFavouriteOnPdpEnabled,
            isFavourite = isFavourite,
            isEnhancedIndicatorEnabled = settings.isEnhancedIndicatorsEnabled,
        )
    }
}
