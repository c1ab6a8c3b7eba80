/*
 * Serializable style record whose nested serializer object delegates every call to the generated
 * one, so a named object stands in for it.
 */
package product.models

import kotlinx.serialization.Serializable

/**
 * Only item lacks a default, so decoding fails without it; absent nullable fields become null and
 * absent coords an empty list.
 */
@Serializable
data class Style(
    val styleNumber: String? = null,
    val styleTitle: String? = null,
    val productName: String? = null,
    val dataset: String? = null,
    val toneOfVoice: String? = null,
    val toneOfVoiceUnformatted: String? = null,
    val templateType: String? = null,
    val division: String? = null,
    val fitLabel: String? = null,
    val brand: String? = null,
    val department: String? = null,
    val category: String? = null,
    val premiumSiteIndicator: String? = null,
    val coords: List<Coords> = emptyList(),
    val item: Item,
    val commercialReorderingIsSet: Boolean? = null,
    val productMetadata: ProductMetadata? = null
) {
    /** The generated serializer under the name the hand-written serializers use. */
    object StyleSerializer : kotlinx.serialization.KSerializer<Style> by Style.serializer()
}
