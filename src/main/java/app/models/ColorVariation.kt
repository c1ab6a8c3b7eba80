/*
 * A serializable colour. @Required means both fields must be present in decoded input, despite
 * their defaults.
 */
package app.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ColorVariation(
    @Required
    val hexref:String = "",
    @Required
    val name:String = "Default",
)
