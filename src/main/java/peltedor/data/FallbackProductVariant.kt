/*
 * Serializable variant entry whose name, value, order and key are all nullable, default to null
 * and are written under the one-letter keys n, v, o and k.
 */
package peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.FallbackProductVariant")
internal data class FallbackProductVariant(
    @SerialName("n")
    internal var name: String? = null,

    @SerialName("v")
    internal var value: String? = null,

    @SerialName("o")
    internal var order: Int? = null,

    @SerialName("k")
    internal var key: String? = null
)
