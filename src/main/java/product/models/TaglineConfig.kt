/*
 * Describes one tagline entry: its text, link text, position and two display flags.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings or false, never null.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.TaglineConfig")
data class TaglineConfig(
    val linkText: String = "",
    val position: String = "",
    val showHeader: Boolean = false,
    val showSizeGuideLink: Boolean = false,
    val text: String = ""
)
