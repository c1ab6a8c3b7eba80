/*
 * Holds a delivery address and date for a custom bag item as a serializable model whose JSON keys
 * match its property names.
 */
package bag.addtobag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only postcode and deliveryDate have no default, so decoding requires just those two keys, and
 * default Json settings leave out fields still equal to their null default when encoding.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.addtobag.CustomItemDeliveryDetails")
data class CustomItemDeliveryDetails(
    @SerialName("houseNumber") val houseNumber: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("addressLine1") val addressLine1: String? = null,
    @SerialName("addressLine2") val addressLine2: String? = null,
    @SerialName("addressLine3") val addressLine3: String? = null,
    @SerialName("addressLine4") val addressLine4: String? = null,
    @SerialName("addressLine5") val addressLine5: String? = null,
    @SerialName("postcode") val postcode: String,
    @SerialName("contactNumber") val contactNumber: String? = null,
    @SerialName("deliveryDate") val deliveryDate: String,
    @SerialName("partialAddressLine1") val partialAddressLine1: String? = null,
)
