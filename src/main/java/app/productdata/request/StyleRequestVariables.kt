package app.productdata.request

import kotlinx.serialization.Serializable

/**
 * The Variables query parameter of the product aggregator's style request. A null
 * useV2TaxonomyFlag is left out when the JSON omits nulls.
 */
@Serializable
data class StyleRequestVariables(
    val useV2TaxonomyFlag: Boolean? = null,
    val countryCode: String,
    val realm: String,
    val language: String,
    val styleIds: String,
)
