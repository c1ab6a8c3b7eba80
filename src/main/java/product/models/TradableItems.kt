/*
 * Serializable tradable item identified by its item number.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only itemNumber is required, and a missing inStock decodes as null rather than false.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.TradableItems")
data class TradableItems(
    val itemNumber: String,
    val colour: String? = null,
    val fit: String? = null,
    val inStock: Boolean? = null
)
