/*
 * A serializable benefit with a required URL and text, read from "Url" and "Text".
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Benefit(
    @SerialName("Url")
    val url: String,
    @SerialName("Text")
    val text: String
)
