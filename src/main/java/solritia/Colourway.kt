/*
 * Defines the sealed, serializable colourway contract; every implementation must expose a nullable
 * price.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.Colourway")
sealed interface Colourway {
  val price: PricingDetails?
}
