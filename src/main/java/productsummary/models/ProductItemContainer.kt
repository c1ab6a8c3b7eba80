/*
 * Outer wrapper with a required productData key, which gives the nesting productData.data down to
 * the ProductTypeHolder.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.ProductItemContainer")
data class ProductItemContainer(val productData: ProductDataContainer)
