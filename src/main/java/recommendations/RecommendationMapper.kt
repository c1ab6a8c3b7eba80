/*
 * Converts two kinds of source data into the app's Recommendation models. toSolriTia turns product
 * summaries into flat recommendations, with prices formatted by the injected formatter. The
 * companion's toProductItems decodes a JSON response body into titled groups whose items carry
 * only an item number, a built thumbnail URL and a product type.
 */
package recommendations

import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.S3Folder
import app.extensions.removeAllWhiteSpaces
import app.network4.NetworkResponse
import app.pages.toPageName
import app.pdp.state.Recommendation
import app.pdp.state.Recommendations
import kotlinx.serialization.json.Json
import productsummary.models.SolriTiaResult

class RecommendationMapper(
    private val priceFormatter: NumberFormatter
) {
    /**
     * Items without a product summary are dropped. Every other item yields exactly one
     * Recommendation: a full one when a colourway is found, and a bare fallback otherwise.
     */
    fun toSolriTia(summariesResult: SolriTiaResult): List<Recommendation> =
        summariesResult.items.mapNotNull { item ->
            val productSummary = item.productData.typeHolder?.productSummary
            productSummary?.let { summary ->
                val colourways = summary.colourways

                // Picks the colourway whose item number equals the summary's, ignoring whitespace
                // and case, so "ab 12" matches "AB12". With no match the first colourway is used,
                // and the result is null only when the list is empty.
                val targetColorway = colourways.find {
                    it.itemNumber != null && summary.itemNumber?.let { colorwayItemNumber ->
                        it.itemNumber.removeAllWhiteSpaces()
                            .equals(colorwayItemNumber.removeAllWhiteSpaces(), ignoreCase = true)
                    } == true
                } ?: colourways.firstOrNull()

                if (targetColorway != null) {
                    val imageUrl = targetColorway.url
                    // The colourway's own title takes precedence over the summary title.
                    val title = if (targetColorway.title != null) {
                        targetColorway.title
                    } else {
                        summary.title
                    }

                    val priceData = targetColorway.price
                    // Missing price bounds default to 0.0, so a colourway with no price data still
                    // gets a formatted range from zero to zero.
                    val formattedPrice = priceFormatter.formatRange(
                        priceData?.price?.minPrice ?: 0.0,
                        priceData?.price?.maxPrice ?: 0.0
                    )

                    // Unlike the main price, sale and was prices stay null when the colourway has
                    // no such block.
                    val formattedSalePrice = priceData?.salePrice?.let {
                        priceFormatter.formatRange(
                            it.minPrice ?: 0.0,
                            it.maxPrice ?: 0.0
                        )
                    }
                    val formattedWasPrice = priceData?.wasPrice?.let {
                        priceFormatter.formatRange(
                            it.minPrice ?: 0.0,
                            it.maxPrice ?: 0.0
                        )
                    }

                    Recommendation(
                        itemNumber = targetColorway.itemNumber,
                        title = title,
                        authorDescription = title,
                        htmlPrice = formattedPrice,
                        htmlSpecialPrice = formattedSalePrice,
                        htmlWasPrice = formattedWasPrice,
                        thumbnail = imageUrl,
                        type = imageUrl,
                        productType = summary.type.toProductType(),
                        productName = summary.productName
                    )
                } else {
                    // Without any colourway, the description, price and image fields are empty
                    // strings.
                    Recommendation(
                        itemNumber = summary.itemNumber,
                        title = summary.title,
                        authorDescription = "",
                        htmlPrice = "",
                        productType = summary.type.toProductType(),
                        productName = summary.productName,
                        thumbnail = "",
                        type = ""
                    )
                }
            }
        }


    companion object {
        /**
         * The match ignores case, so "S" and "s" map to sofa; anything else, including "p", maps
         * to product.
         */
        private fun String.toProductType() = when (this.lowercase()) {
            "p" -> "product"
            "s" -> "sofa"
            else -> "product"
        }

        fun toProductItems(
            response: NetworkResponse,
            languageCode: String,
            pathBuilder: PathBuilder,
        ): List<Recommendations> {
            // Unknown JSON keys are ignored, so extra fields in the body do not make decoding
            // fail.
            val decoder = Json { ignoreUnknownKeys = true }
            val result = runCatching {
                // A null body is decoded as an empty string, which fails. That case, like any
                // malformed body or a missing page, makes the method return an empty list.
                decoder.decodeFromString(JalviVoResponseDTO.serializer(), response.responseBody ?: "")
            }

            val resultPageId = result.getOrNull()?.page ?: return emptyList()
            val pageId = resultPageId.toPageName()

            // Ribbons with no recommendations are dropped, and a missing ribbons list also gives
            // an empty list.
            return result.getOrNull()?.ribbons?.mapNotNull { ribbon ->
                val accessoryRibbonItems = ribbon.recommendations
                val title = ribbon.title

                if (accessoryRibbonItems.isNotEmpty()) {
                    // gaTitle always uses the English localisation and title uses the requested
                    // language. Either becomes an empty string when the ribbon has no title or the
                    // localisation is null.
                    return@mapNotNull Recommendations(
                        pageName = pageId,
                        gaTag = ribbon.gaTag.orEmpty(),
                        gaTitle = title?.localize("en").orEmpty(),
                        title = title?.localize(languageCode) ?: "",
                        recommendations =
                            accessoryRibbonItems.map { ribbonItem ->
                                Recommendation(
                                    itemNumber = ribbonItem.item,
                                    title = "",
                                    authorDescription = "",
                                    htmlPrice = "",
                                    thumbnail = pathBuilder.buildUrl(
                                        pathType = S3Folder.ImageType.PRODUCT_THUMB,
                                        itemNumber = ribbonItem.item.removeAllWhiteSpaces()
                                    ),
                                    type = "",
                                    productType = ribbonItem.itemType.toProductType(),
                                )
                            }
                    )
                } else {
                    return@mapNotNull null
                }
            } ?: emptyList()
        }
    }
}
