/*
 * Request body with optional customer_ids and params, both defaulting to null when absent on
 * decode.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SynorioRequest(
    @SerialName("customer_ids")
    val customerIds: SynorioCustomerId? = null,
    @SerialName("params")
    val params: SynorioParams? = null
)
