package welrazo.network

import kotlinx.serialization.Serializable

/**
 * The type code of a scheduled event as the sale-event service sends it.
 */
@Serializable
enum class ChannelType {
    SALE,
    VIP
}
