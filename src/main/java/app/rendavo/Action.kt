/*
 * Serializable action payload; every field is optional and defaults to null when absent.
 */
package app.rendavo

import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val actionType: String? = null,
    val component: String? = null,
    val items: List<RendavoItem>? = null,
    val json: RendavoJson? = null
)
