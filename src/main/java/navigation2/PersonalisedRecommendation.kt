/*
 * Serializable recommendation with an optional type and rule list; all fields default to null.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.PersonalisedRecommendation")
data class PersonalisedRecommendation (
public val type: String? = null,
public val rules: List<PersonalisedRule>? = null,
public val defaultContent: List<PersonalisedRecommendation>? = null
)
