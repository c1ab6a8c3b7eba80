/*
 * Holds a named fit with its list of options and a stock flag, decoded with kotlinx.serialization.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name stable if this class is moved or renamed;
 * items becomes an empty list when absent, while name and inStock must be present.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Fits")
public data class Fits(
    val name: String,
    val items: List<FitOption> = emptyList(),
    val inStock: Boolean,
)
