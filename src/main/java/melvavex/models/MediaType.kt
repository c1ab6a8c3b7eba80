/*
 * Serializable media kinds; kotlinx encodes them by constant name, not by the private type string.
 */
package melvavex.models

import kotlinx.serialization.Serializable

@Serializable
enum class MediaType(private val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    UNKNOWN("");
}
