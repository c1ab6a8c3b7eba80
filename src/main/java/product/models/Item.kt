package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The item (colourway) of a style as the product aggregator sends it. Only itemNumber lacks a
 * default; orderedSplitSizes maps each split-size key (e.g. "Waist") to its values in display
 * order.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Item")
data class Item(
    val itemNumber: String,
    val itemDescription: ItemDescription? = null,
    val itemTitle: String? = null,
    val colour: String? = null,
    val fit: String? = null,
    val taglineSizeSuggestion: String? = null,
    val chain: String? = null,
    val fulfilmentType: String? = null,
    val personalisedGiftTheme: Int? = null,
    val packQuantity: Int? = null,
    val logos: List<Logo> = emptyList(),
    val legalWarnings: List<LegalWarning> = emptyList(),
    val links: List<Link> = emptyList(),
    val copyTexts: List<CopyText> = emptyList(),
    val multiBuys: List<MultiBuy> = emptyList(),
    val keyFeatures: List<KeyFeature> = emptyList(),
    val options: List<Options> = emptyList(),
    val media: List<Media> = emptyList(),
    val fits: List<Fits> = emptyList(),
    val orderedSplitSizes: Map<String, List<String>?> = emptyMap(),
    val price: Price? = null,
    val styleWith: StyleWith? = null,
    val itemReviewSummary: ItemReviewSummary? = null,
    val inStock: Boolean? = null,
)
