/*
 * Describes an icon by URL, width and height; all three are required when decoded.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.CircularIcon")
data class CircularIcon (
public val height: Double,
public val url: String,
public val width: Double
)
