/*
 * Serializable link pairing a target with a title; decoding fails if either field is missing.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.CategoryLink")
data class CategoryLink (
public val target: String,
public val title: String
)
