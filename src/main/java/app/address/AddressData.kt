package app.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an Address Lookup response.
 *
 * @property address3 THIS VALUE IS OPTIONAL AND MAY BE AN EMPTY STRING
 */

@Serializable
@SerialName("totalplatform.features.pdp.models.postcode.AddressData")
data class AddressData(
    @SerialName("AddressLine1") val address1: String,
    @SerialName("AddressLine2") val address2: String,
    @SerialName("AddressLine3") val address3: String = "",
    @SerialName("Town") val town: String,
    @SerialName("County") val county: String,
    @SerialName("Postcode") val postcode: String,
)
