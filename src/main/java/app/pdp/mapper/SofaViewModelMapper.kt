/*
 * Maps a sofa configuration into two views: a flat change-details record and an ordered list of
 * page components. toUiState copies the summary, fabric, feet, dimensions and swatch fields,
 * formats the item number and takes the first image URL. loadItems adds components in a fixed
 * sequence: imagery when present, summary, dimensions, multi-buy, options, optional share and
 * add-to-bag. It then adds product information, delivery and returns, terms, and a recommendations
 * block when its toggle is on. The flags given to loadItems control video thumbnails, image
 * layout, and which information sections appear and in what order.
 */
package app.pdp.mapper

import app.player.fillPlaceholders
import itemnumber.formatItemNumber
import media.MediaType
import welviza.WelviZaView
import sofa.models.OptionType
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaConfiguration
import sofa.models.SofaContent
import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.AddToBagButtonComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.DeliveryAndReturnsComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.DimensionComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.ImageComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.JalviVo
import totalplatform.features.pdp.viewmodel.PdpComponent.MultiBuyComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.OptionsComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.ProductInformationComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.ShareItemComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.SummaryComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.TermsAndConditionsComponent
import recommendations.RecommendationTracking

internal class SofaViewModelMapper(
    private val featureToggles: WelviZaView,
) : ProductUiMapper {

    /**
     * imageURL uses only the URL of the first image pair and falls back to an empty string when
     * imageList is empty.
     */
    override fun toUiState(sofaConfiguration: SofaConfiguration): SofaChangeItemDetails =
        SofaChangeItemDetails(
            size = sofaConfiguration.summary.size,
            style = sofaConfiguration.summary.style,
            fabric = sofaConfiguration.selectedFabric.fabric,
            feet = sofaConfiguration.selectedFeet,
            price = sofaConfiguration.summary.price,
            deliveryText = sofaConfiguration.summary.deliveryText,
            imageURL = sofaConfiguration.imageList.firstOrNull()?.first ?: "",
            dimensions = sofaConfiguration.dimensions,
            itemNumber = formatItemNumber(sofaConfiguration.itemNumber),
            selectedSwatch = sofaConfiguration.selectedSwatch,
            isVatIncluded = sofaConfiguration.summary.isVatIncluded,
            vatIncludedTranslation = sofaConfiguration.summary.vatIncludedTranslation
        )

    /**
     * The order of components in the returned list follows the order of the add calls below, so
     * moving a call reorders the list.
     */
    override fun loadItems(
        sofaConfiguration: SofaConfiguration,
        sofaFlags: SofaFlags,
        shareItemUrl: String?,
    ): ArrayList<PdpComponent> {
        val customizableOptions = sofaConfiguration.customizableOptions
        val content = ArrayList<PdpComponent>().apply {
            // Imagery
            if (sofaConfiguration.imageList.isNotEmpty()) {
                add(
                    ImageComponent(
                        imageList = ArrayList(sofaConfiguration.imageList.map { pair ->
                            if (pair.second == MediaType.VIDEO) {
                                // For a video entry, the URL is replaced by the thumbnail template
                                // with the original URL filled in, and the media type stays VIDEO.
                                // Other media types pass through unchanged.
                                Pair(
                                    fillPlaceholders(sofaFlags.videoUrlThumbnail,
                                        pair.first),
                                    pair.second
                                )
                            } else {
                                pair
                            }
                        }),
                        aspectRatio = sofaFlags.sofaImageAspectRatio,
                        isEnhancedIndicatorEnabled = sofaFlags.isEnhancedIndicatorEnabled,
                        pagerIndicatorPosition = sofaFlags.pagerIndicatorPosition
                    )
                )
            }
            // Summary card & Customizable options
            add(SummaryComponent(summary = sofaConfiguration.summary))
            add(DimensionComponent(dimensions = sofaConfiguration.dimensions))
            add(MultiBuyComponent(multiBuyText = sofaConfiguration.multiBuyOfferText))
            add(OptionsComponent(options = customizableOptions))

            // share item component
            if (sofaFlags.isShareItemEnabled) {
                // A null shareItemUrl becomes an empty string, so the component is still added
                // whenever sharing is enabled.
                add(ShareItemComponent(url = shareItemUrl ?: ""))
            }

            // Add to bag button
            add(
                AddToBagButtonComponent(
                    fabricImageUrl = customizableOptions.find {
                        // The thumbnail comes from the first FABRIC option; if there is none, an
                        // empty string is used.
                        it.type == OptionType.FABRIC
                    }?.thumbnailImageUrl ?: ""
                )
            )

            // Product Information (with placeholder for fabric content)
            val localizedSofaContent =
                (sofaConfiguration.productInfo + SofaContent(key = "fabric", title = "", text = "", images = emptyList(), links = emptyList())).let { sofaContent ->
                    val keysToDisplay = sofaFlags.sofaContentFlags.productKeys
                    // An empty fabric entry is appended before filtering, so a fabric section
                    // appears whenever "fabric" is a key in productKeys. Null keys are dropped
                    // from the ordering list, and entries whose key is not in it sort last.
                    val keyOrder = ArrayList(keysToDisplay.keys.filterNotNull())
                    sofaContent.filter {
                        it.key in keysToDisplay
                    }.sortedWith(ListOrderComparator(order = keyOrder)).map {
                        // The map value for the key is stored as imageWidth, and a null value
                        // becomes 0. For example, productKeys {"care": 300} gives the care entry
                        // an imageWidth of 300.
                        val index = keysToDisplay[it.key] ?: 0
                        // Each image source is prefixed with the base URL and a slash, so base b
                        // and source s.png become b/s.png.
                        SofaContent(
                            key = it.key,
                            title = it.title,
                            images = it.images.map { image ->
                                image.copy(
                                    source = "${sofaFlags.sofaContentFlags.baseUrl}/${image.source}"
                                )
                            },
                            imageWidth = index,
                            links = it.links,
                            text = it.text,
                            showDimension = it.showDimension,
                        )
                    }
                }
            add(ProductInformationComponent(localizedSofaContent as ArrayList<SofaContent>))
            add(DeliveryAndReturnsComponent(sofaConfiguration.deliveryAndReturns))
            add(TermsAndConditionsComponent(sofaConfiguration.termsAndConditions))

            // The recommendations block is added last, only when the toggle is on, with tracking
            // set to ALL.
            if(featureToggles.isJalviVoEnabled){
                add(JalviVo(displayMode = RecommendationTracking.ALL))
            }
        }

        return content
    }
}
