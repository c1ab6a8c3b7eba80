package app.rendavo

import kotlinx.serialization.Serializable

/**
 * Response root; fetchRendavoId takes the id from meta.
 */
@Serializable  
internal data class RendavoResponseDto(
    val data: RendavoResponseData, 
    val meta: RendavoResponseMetaData 
)
