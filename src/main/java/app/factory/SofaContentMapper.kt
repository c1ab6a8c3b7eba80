/*
 * Decodes a JSON string of sofa content settings into SofaContentFlags, and falls back to the
 * embedded default JSON when decoding throws. SofaContentData and ProductInfoSectionKey describe
 * the expected shape. parse copies their fields onto the flags and turns the section key list into
 * a map from key to image width.
 */
package app.factory

import app.pdp.mapper.SofaContentFlags
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

data object SofaContentMapper {

    fun parse(sofaContent: String): SofaContentFlags {
        // Unknown keys are skipped, but no SofaContentData property has a default, so a missing
        // field still throws and triggers the fallback.
        val json = Json { ignoreUnknownKeys = true }
        return runCatching {
            // Malformed JSON or a wrong value type throws here and lands in getOrElse.
            val data = json.decodeFromString(SofaContentData.serializer(), sofaContent)
            SofaContentFlags(
                baseUrl = data.staticContentPath,
                baseImageUrl = data.cdnBaseURL,
                deliveryAndReturnsKey = data.deliveryAndReturnsKey,
                multiBuyOfferKey = data.multiBuyOfferKey,
                productKeys = buildMap {
                    // put overwrites, so for a duplicate key the last width wins; for example,
                    // "fabric" at 118 and then at 50 gives fabric -> 50.
                    data.productInfoSectionKeys.forEach { k ->
                        put(k.key, k.imageWidth)
                    }
                }
            )
        }.getOrElse {
            // Fall back to the bundled default content when decoding fails.
            parse(DEFAULT_SOFA_CONTENT_JSON)
        }
    }

    @Serializable
    data class SofaContentData(
        val cdnBaseURL: String,
        val deliveryAndReturnsKey: String,
        val multiBuyOfferKey: String,
        val productInfoSectionKeys: List<ProductInfoSectionKey>,
        val staticContentPath: String
    )

    @Serializable
    data class ProductInfoSectionKey(
        val imageWidth: Int,
        val key: String
    )

    /**
     * Zero widths are put into the map like any other width.
     */
    private const val DEFAULT_SOFA_CONTENT_JSON: String = """
        {
          "cdnBaseURL": "https://cdn.retail.example",
          "deliveryAndReturnsKey": "PRODUCT:DELIVERY",
          "multiBuyOfferKey": "PRODUCT:Multibuy-150",
          "productInfoSectionKeys": [
            { "imageWidth": 0, "key": "STYLE:DESCRIPTION" },
            { "imageWidth": 0, "key": "CONTENT:SOFAS_MATTER" },
            { "imageWidth": 0, "key": "CONTENT:COMFY" },
            { "imageWidth": 0, "key": "CONTENT:QUALITY" },
            { "imageWidth": 0, "key": "CONTENT:Buying_Tips" },
            { "imageWidth": 118, "key": "fabric" },
            { "imageWidth": 178, "key": "PRODUCT:KITEMARK" },
            { "imageWidth": 178, "key": "PRODUCT:BHF" },
            { "imageWidth": 178, "key": "PRODUCT:Clearabee" },
            { "imageWidth": 0, "key": "CONTENT:IMAGERY_WARNING" },
            { "imageWidth": 34, "key": "CONTENT:PRODUCT_WARNING" }
          ],
          "staticContentPath": "https://cdn.retail.example/SofaContent/Static/"
        }
    """
}
