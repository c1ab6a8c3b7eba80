/*
 * Turns a recommendations HTTP response into at most one titled Recommendations group, choosing
 * between two payload formats by the isInternational flag. The international path decodes
 * IntSynorioResponseDto and picks a locale-specific description and price for each product. The
 * other path decodes UkSynorioResponseDto only after checking the status code and the body. Both
 * paths format each price with the injected NumberFormatter as a range whose low and high ends are
 * equal.
 */
package synorio

import app.evvoro.api.NumberFormatter
import app.network4.HttpStatusRanges
import app.network4.NetworkResponse
import app.pdp.state.Recommendation
import app.pdp.state.Recommendations
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class SynorioResponseMapper(
    private val priceFormatter: NumberFormatter
) {
    /**
     * Returns an empty list when no products decode, otherwise a one-element list grouping every
     * product under the caller's title; decoding failures propagate as exceptions rather than as
     * an empty result.
     */
    fun toProducts(
        response: NetworkResponse,
        isInternational: Boolean,
        locale: String,
        title: String,
    ): List<Recommendations> {
        return when (isInternational) {
            true -> {
                // Unknown keys are skipped and lenient parsing accepts loosely formatted JSON, so
                // extra fields in the payload do not break decoding.
                val json = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }

                val dataResponse = response.responseBody ?: ""
                val intSynorioResponse =
                    json.decodeFromString(IntSynorioResponseDto.serializer(), dataResponse)

                if (intSynorioResponse.recommendations.isNotEmpty()) {
                    val products = intSynorioResponse.recommendations
                    val recommendations = products.map { product ->
                        val productTitle = product.title
                        // Builds the lookup key from the lowercased locale, e.g. "EN_GB" gives
                        // "en_gb_description"; a missing entry falls back to the generic
                        // description, then to an empty string.
                        val descriptionKey = "${locale.lowercase()}_description"
                        val description =
                            product.regionalDescriptions[descriptionKey] ?: product.description

                        Recommendation(
                            productId = product.productId,
                            productTitle = productTitle,
                            productDesc = description ?: "",
                            productMrp = priceFormatter.formatRange(
                                product.getLocalizedPrice(locale) ?: 0.0,
                                product.getLocalizedPrice(locale) ?: 0.0
                            ),
                            productUrl = product.url,
                            imageUrl = product.thumbnailImage ?: ""
                        )
                    }

                    listOf(
                        Recommendations(
                            title = title,
                            recommendations = recommendations
                        )
                    )
                } else {
                    listOf()
                }
            }

            false -> {
                // Configured by ResponseJsonConfig; a new Json instance is built on every call.
                val json = Json(builderAction = ResponseJsonConfig)
                // Only 2xx responses with a body are decoded; anything else becomes a failed result.
                val callResult: Result<UkSynorioResponseDto> =
                    if (response.statusCode in HttpStatusRanges.successRange) {
                        val data = response.responseBody
                        if (data != null) {
                            try {
                                Result.success(json.decodeFromString(UkSynorioResponseDto.serializer(), data))
                            } catch (e: SerializationException) {
                                Result.failure(e)
                            }
                        } else {
                            Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                        }
                    } else {
                        Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
                    }

                // getOrThrow rethrows the stored failure, so a non-2xx status, a missing body or a
                // SerializationException reaches the caller instead of producing an empty list.
                val products = callResult.getOrThrow().recommendations
                val recommendations = products.map { product ->
                    Recommendation(
                        productId = product.productId,
                        productTitle = product.title,
                        productDesc = product.description,
                        productMrp = priceFormatter.formatRange(product.price, product.price),
                        productUrl = product.url,
                        imageUrl = product.image1
                    )
                }

                if (recommendations.isNotEmpty()) {
                    listOf(
                        Recommendations(
                            title = title,
                            recommendations = recommendations
                        )
                    )
                } else {
                    listOf()
                }
            }
        }
    }

    /**
     * Supplies the JSON builder settings as a reusable Function1; coerceInputValues replaces nulls
     * for non-nullable fields that have defaults, and encodeDefaults only affects encoding, which
     * this mapper does not do.
     */
    private object ResponseJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.apply {
                encodeDefaults = false
                coerceInputValues = true
                isLenient = true
                ignoreUnknownKeys = true
                allowStructuredMapKeys = true
            }
        }
    }
}
