/*
 * Stock options for one item number.
 */
package melvavex.models

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails if either is absent.
 */
@Serializable
data class StockResponse(val itemNumber: String, val options: List<StockOptionDTO>)
