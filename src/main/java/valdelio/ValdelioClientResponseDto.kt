/*
 * Serializable client response where Response is required, while Name, Date and Department default
 * to null when absent from the JSON.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioClientResponseDto(
    @SerialName("Response")
    val response: String,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Date")
    val date: String? = null,
    @SerialName("Department")
    val department: String? = null
)
