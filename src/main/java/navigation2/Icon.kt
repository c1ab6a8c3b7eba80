/*
 * Holds an icon's image URL together with its width and height.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val height: Double,
    val url: String,
    val width: Double
)
