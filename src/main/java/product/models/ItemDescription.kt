/*
 * Holds descriptive product text, measurements and information lines for kotlinx.serialization,
 * with every field defaulted so absent keys decode as null or empty lists.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.ItemDescription")
data class ItemDescription(
    val toneOfVoice: String? = null,
    val composition: String? = null,
    val washingInstructions: String? = null,
    val measurements: List<Measurement> = emptyList(),
    val countryOfOrigin: String? = null,
    val productInformation: List<String> = emptyList()
)
