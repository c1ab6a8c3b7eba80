/*
 * Pairs a date string with a price as a serializable record; both fields default when absent.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.PriceHistory")
data class PriceHistory constructor(val date: String
			= "",
			val price: Double = 0.0)
