/*
 * Holds one item's data as an immutable kotlinx.serialization model that combines optional scalar
 * attributes, lists of nested objects and a required price.
 */
package melvavex.models

import kotlinx.serialization.Serializable

/**
 * When decoding, only itemNumber and price must be present. Any other missing key takes its
 * default, so absent lists decode as empty lists. An absent itemDescription, styleWith or
 * itemReviewSummary becomes an object built from null or 0.0 rather than null, while an explicit
 * null still yields null.
 */
@Serializable
data class Item(
    val itemNumber: String,
    val itemDescription: ItemDescription? = ItemDescription(null),
    val itemTitle: String? = null,
    val colour: String? = null,
    val fit: String? = null,
    val availableForCollectInStore: Boolean? = null,
    val chain: String? = null,
    val collection: String? = null,
    val hasHazardousMaterials: String? = null,
    val designerBoutique: String? = null,
    val material: String? = null,
    val range: String? = null,
    val personalisedGiftTheme: Int? = null,
    val fulfilmentType: String? = null,
    val gender: String? = null,
    val logos: List<Logo> = emptyList(),
    val legalWarnings: List<LegalWarning> = emptyList(),
    val links: List<Link> = emptyList(),
    val copyTexts: List<CopyText> = emptyList(),
    val multiBuys: List<MultiBuy> = emptyList(),
    val keyFeatures: List<KeyFeature> = emptyList(),
    val options: List<Options> = emptyList(),
    val media: List<Media> = emptyList(),
    val fits: List<Fits> = emptyList(),
    val price: Price,
    val styleWith: StyleWith? = StyleWith(null),
    val itemReviewSummary: ItemReviewSummary? = ItemReviewSummary(0.0),
    val inStock: Boolean? = null
) {
}
