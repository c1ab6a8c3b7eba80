/*
 * Holds a minimum and maximum price as whole numbers, each zero when absent from serialized input.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.Prices")
data class Prices(
    val minimumPrice:Int = 0 ,
    val maximumPrice:Int = 0
)
