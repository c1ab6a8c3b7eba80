package app.rendavo

import kotlinx.serialization.Serializable

/**
 * Decoding fails without code; rendavoId may be absent and becomes null.
 */
@Serializable
data class RendavoResponseMetaData(val code: Int, val rendavoId: String? = null)
