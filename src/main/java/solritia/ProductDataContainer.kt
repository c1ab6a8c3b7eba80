/*
 * Optional ProductTypeHolder wrapper; an absent data key decodes as null.
 */
package solritia

import kotlinx.serialization.Serializable

@Serializable
data class ProductDataContainer(
    val data: ProductTypeHolder? = null,
)
