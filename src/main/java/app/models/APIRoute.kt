/*
 * A serializable title and value pair, read from the JSON keys "Title" and "Value".
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class APIRoute(
    @SerialName("Title")
    var title:String? = null,
    @SerialName("Value")
    var value:String? = null
)
