/*
 * Serializable wrapper holding one required Data value, encoded under a fixed serial name.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Product")
data class Product(val data: Data)
