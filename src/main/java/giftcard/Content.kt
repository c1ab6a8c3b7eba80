/*
 * Wraps the list of Department entries read from the capitalised Departments key.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Content")
data class Content(
    @SerialName("Departments")
    val departments: List<Department>
)
