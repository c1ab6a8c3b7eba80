/*
 * Wraps an optional ProductTypeHolder under a data key, which decodes to null when that key is
 * missing.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.ProductDataContainer")
data class ProductDataContainer(val data: ProductTypeHolder? = null)
