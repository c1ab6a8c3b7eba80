/*
 * Link data parsed from JSON, with every field optional.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "description" fills text, and absent keys leave fields null.
 */
@Serializable
data class Link(@SerialName("description") val text: String? = null, val url: String? = null, val position: String? = null)
