package app.rendavo

import kotlinx.serialization.Serializable

/**
 * Holds the responses list inside RendavoResponseDto's data field.
 */
@Serializable
internal data class RendavoResponseData(  
    val responses: List<Response> 
)
