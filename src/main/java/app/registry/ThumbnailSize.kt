/*
 * Serializable pair of plain strings, a client type and a size.
 */
package app.registry

@kotlinx.serialization.Serializable
data class ThumbnailSize(
    val clientType: String,
    val size: String
)
