/*
 * Serializable record of five values, each defaulted so a decoder may omit any of them.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val serviceMode: Boolean = false,
    val provider: String = "",
    val code: String = "",
    val lastUpdated: String = "",
    val connectionAlias: String = ""
)
