/*
 * Required productData wrapper; decoding fails when that key is absent.
 */
package solritia

import kotlinx.serialization.Serializable

@Serializable
data class ProductItemContainer(
    val productData: ProductDataContainer,
)
