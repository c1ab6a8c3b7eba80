/*
 * Pairs a personalisation field name with its value; both keys are optional and decode to null
 * when absent.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.PersonalisationFieldDTO")
data class PersonalisationFieldDTO(
    @SerialName("Field")
    val field: String? = null,
    @SerialName("Value")
    val value: String? = null,
) {
    companion object
}
