/*
 * Holds delivery contact and address fields for kotlinx.serialization; every field is nullable and
 * defaults to null, so any absent key decodes as null.
 */
package pdp.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties map to snake_case JSON keys, and the class-level serial name identifies this
 * type in polymorphic encoding.
 */
@Serializable
@SerialName("totalplatform.core.pdpcomponents.models.network.DeliveryDetails")
data class DeliveryDetails (
    val name: String? = null,
    @SerialName("address_line_1")
    val addressLine1: String? = null,
    @SerialName("address_line_2")
    val addressLine2: String? = null,
    @SerialName("house_number")
    val houseNumber: String? = null,
    val town: String? = null,
    val county: String? = null,
    val country: String? = null,
    val postcode: String? = null,
    val date: String? = null,
    @SerialName("contact_number")
    val contactNumber: String? = null
)
