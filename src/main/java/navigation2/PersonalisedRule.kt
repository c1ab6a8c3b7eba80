/*
 * Links a masId to item groups; items defaults to null when absent.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class PersonalisedRule(
    val masId: String,
    val items: List<PersonalisedItemGroup>? = null
)
