/*
 * Serializable cache metadata for a fetched item. Every field defaults to null, so any of them may
 * be absent from the JSON.
 */
package app.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.managers.processing.InternalMetaData")
internal data class InternalMetaData(
    val eTag: String? = null,
    val cacheEndTs: Long? = null,
    val cacheHash: String? = null,
    val sdkVersion: String? = null,
)
