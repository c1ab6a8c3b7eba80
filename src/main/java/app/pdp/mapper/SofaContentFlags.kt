/*
 * Groups the base URLs and content keys used when mapping sofa data.
 */
package app.pdp.mapper

data class SofaContentFlags(
    val productKeys: Map<String?, Int>,
    val baseImageUrl: String,
    val baseUrl: String,
    val deliveryAndReturnsKey: String,
    val multiBuyOfferKey: String
)
