/*
 * Serializable pair of a numeric id and navigationData, which is kept here as a String.
 */
package navigation2

import kotlinx.serialization.Serializable

@Serializable
data class Navigation(
    val id:Int,

    val navigationData: String
)
