/*
 * Carries page counts, sizes and position for a result list as a serializable value.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to zero or empty, so missing keys decode without error.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.Pagination")
data class Pagination constructor(val totalItems: Int
			= 0,
			val currentPage: Int = 0,
			val pageSize: Int = 0,
			val maxPageSize: Int = 0,
			val maxTotalResults: Int = 0,
			val totalPages: Int = 0,
			val previousPages: Int = 0,
			val followingPages: Int = 0,
			val ranges: List<Int>
			= emptyList(),
			val firstProductIndex: Int = 0)
