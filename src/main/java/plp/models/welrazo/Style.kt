/*
 * Holds one product style as an immutable kotlinx.serialization model, with its identity,
 * descriptive text, pricing and stock flags, variant list and imagery. Every property has a
 * default, so decoding succeeds when fields are absent.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.Style")
data class Style(
    val id: String = "",
    val styleId: Int = 0,
    val styleNo: String = "",
    val title: String = "",
    val composition: String = "",
    val toneOfVoice: String = "",
    val measurements: List<String> = listOf(),
    val department: String = "",
    val category: String = "",
    val gender: String = "",
    val brandCode: String = "",
    val stockStatus: String = "",
    val productAffiliation: List<String> = listOf(),
    val productAffiliationText: String = "",
    val pageNo: Int = 0,
    val variants: List<Variant> = listOf(),
    val imagery: StyleImagery = StyleImagery(),
    val status: Int = 0,
    val originalPrice: Double = 0.0,
    val price: Double = 0.0,
    val brand: String = "",
    val specialOffer: Boolean = false,
    val hasMarkDownPrice: Boolean = false,
    val isSpecialOfferOrSamePrice: Boolean = false,
    val sanitisedProductNo: String = "",
    val displayIngredientSafeUse: Boolean = false
)
