/*
 * Groups personalised items under an optional title, type and view type, with optional circular
 * icons. All fields default to null when absent.
 */
package navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.heronavigation.models.PersonalisedItemGroup")
data class PersonalisedItemGroup (
public val title: String? = null,
public val type: String? = null,
public val items: List<PersonalisedItem>? = null,
public val viewType: String? = null,
public val icons: List<CircularIcon>? = null
)
