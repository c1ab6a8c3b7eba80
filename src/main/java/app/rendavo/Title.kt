/*
 * Pairs a component with its text, both required.
 */
package app.rendavo

import kotlinx.serialization.Serializable

@Serializable
data class Title(val component: String, val text: String)
