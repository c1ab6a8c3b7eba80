/*
 * Serializable result holding item containers; a missing items field decodes as an empty list.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.SolriTiaResult")
data class SolriTiaResult(val items: List<ProductItemContainer> = emptyList())
