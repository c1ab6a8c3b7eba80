package jalnelia

import kotlinx.serialization.Serializable

/**
 * Represents the rating breakdown of the overall reviews into different rating.
 *
 * @property count  The number of times this rating was given.
 * @property rating The rating.
 */
@Serializable
data class RatingBreakdownDto(
    val count: Int,
    val rating: Int
)
