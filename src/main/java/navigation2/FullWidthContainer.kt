/*
 * Serializable container with an optional title, type, exclusion list and personalised
 * recommendations. Every field defaults to null, so input may leave out any of them.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.FullWidthContainer")
data class FullWidthContainer (
public val title: String? = null,
public val type: String? = null,
public val excludeFrom: List<String>? = null,
// Serialized under the American spelling
@SerialName("personalizationItems")
public val personalisationItems: List<PersonalisedRecommendation>? = null
)
