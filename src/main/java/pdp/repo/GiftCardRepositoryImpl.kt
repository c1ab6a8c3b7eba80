/*
 * Loads gift cards and e-vouchers as Result values. Gift cards, and e-vouchers in GB, go through
 * fetchItem, which GETs a catalogue item URL, decodes the body into GiftCardDTO and passes it to
 * whichever mapper function it was given. Outside GB, an e-voucher is loaded from the story loader
 * and built from its sizes and images instead. The mapper's resources supply image URLs on both
 * paths.
 */
package pdp.repo

import app.appcontrol.AppControlState
import app.config.ImageThumbType
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.size.itemId
import app.network3.getBaseUrl
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.url.AppUrlBuilder
import app.pdp.mapper.ProductLabels
import app.story.api.StoryResultLoader
import giftcard.GiftCardData
import giftcard.GiftCardDesignOption
import giftcard.GiftCardDTO
import giftcard.GiftCardValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Implementation of [GiftCardRepository].
 */
class GiftCardRepositoryImpl(
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val giftCardApi: StoryResultLoader,
    private val mapper: ProductLabels,
) : GiftCardRepository {
    /**
     * The country check decides the source: non-GB countries use the story lookup by name, and GB
     * falls through to the catalogue request below.
     */
    override suspend fun getDranoTo(voucherCode: String): Result<GiftCardData> {
        if(AppControlState.isNotGbCountry()) {
            return giftCardApi.fetchStoryByName(voucherCode)
                .map { style ->
                    val freeSizes = style.sizeOptions.filter { it.plainPrice > 0 }
                    // Only sizes with a plainPrice above zero become values. The displayed price
                    // is the name, and plainPrice as text is the value, so a size priced at 10
                    // gives the value "10".
                    val values = freeSizes.map { option ->
                        GiftCardValue(
                            name = option.price,
                            value = option.plainPrice.toString(),
                            id = option.itemId,
                        )
                    }

                    // One design option is built per image. Each one uses the style's title
                    // and item number, with the URL of its own image.
                    val designOptions = style.imageList.map {
                        GiftCardDesignOption(
                            name = style.title,
                            id = style.itemNumber,
                            imageUrl = mapper.resources.getImageUrl(ImageThumbType.GIFT_CARD, it.id),
                        )
                    }

                    // Min and max price come from the first and last kept sizes in the order
                    // received. The main image is the first design's. Delivery options are not
                    // available on this path, so they are null.
                    GiftCardData(
                        itemId = style.itemNumber,
                        title = style.title,
                        description = style.htmlDescription,
                        minPrice = freeSizes.firstOrNull()?.price,
                        maxPrice = freeSizes.lastOrNull()?.price,
                        imageUrl = designOptions.firstOrNull()?.imageUrl,
                        cardOptions = designOptions,
                        values = values,
                        deliveryOptions = null,
                    )
                }
        }

        // The GB path uses mapToDranoTo, so the designs come from colours rather than images.
        return fetchItem(
            itemCode = voucherCode,
            mapToGiftCard = mapper::mapToDranoTo,
        )
    }

    /**
     * Same request as vouchers, but the plain mapping has no designs or predefined messages.
     */
    override suspend fun getGiftCard(giftCardCode: String): Result<GiftCardData> {
        return fetchItem(
            itemCode = giftCardCode,
            mapToGiftCard = mapper::mapToGiftCard,
        )
    }

    /**
     * The URL is base, "catalogue/v3", channel, language, "item", then the code, each added as a
     * path segment.
     */
    private suspend fun fetchItem(
        itemCode: String,
        mapToGiftCard: (GiftCardDTO) -> GiftCardData,
    ): Result<GiftCardData> {
        val giftCardUrl = AppUrlBuilder().apply {
            addPathSegments(
                httpClient.getBaseUrl(),
                "catalogue/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                "item", itemCode,
            )
        }.build()

        val giftCardRequest = NetworkRequest.create(
            method = HttpMethod.GET,
            url = giftCardUrl,
        )

        // mapCatching turns anything thrown inside the block into a failed Result. That covers a
        // null body, a decoding error, a non-2xx status and an exception from the mapper.
        return httpClient.send(giftCardRequest).mapCatching { response ->
            val lJsonSettings: JsonBuilder.() -> Unit = {
                ignoreUnknownKeys = false
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                explicitNulls = true
            }
            // A non-2xx status becomes an IllegalArgumentException, so the caller sees only a
            // failed Result and never the response body.
            if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                val responseData = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
                // ignoreUnknownKeys is false, so any field in the response that GiftCardDTO does
                // not declare makes decoding fail. A new Json instance is built on each call.
                val jsonString = Json(builderAction = lJsonSettings).decodeFromString(GiftCardDTO.serializer(), responseData)
                mapToGiftCard(jsonString)
            } else {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }
        }
    }
}
