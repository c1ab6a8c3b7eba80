/*
 * Maps a gift card style from JSON: its name, target and sub-styles, plus optional delivery rules
 * and message validation text.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * JsonIgnoreUnknownKeys lets this class skip extra keys even under a strict Json. Null-defaulted
 * properties may be absent, while Name, SubStyle and Target must appear.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Style")
@JsonIgnoreUnknownKeys
data class Style(
    @SerialName("Description")
    val description: String? = null,
    @SerialName("ExcludedDeliveryDates")
    val excludedDeliveryDates: List<ExcludedDeliveryDate>? = null,
    @SerialName("Name")
    val name: String,
    @SerialName("SubStyle")
    val subStyle: List<SubStyle>,
    @SerialName("Target")
    val target: String,
    @SerialName("DeliveryOptions")
    val deliveryOptions: List<DeliveryOption>? = null,
    @SerialName("MessageValidationString")
    val messageValidationString: String? = null
)
