package app.rendavo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent as customerId; a null rendavoId is dropped since default Json skips defaults.
 */
@Serializable
internal data class RendavoRequestDto(  
    @SerialName("customerId")
    val customerID: String,  
    val events: List<Event>,  
    val channel: String,
    val rendavoId: String? = null
)
