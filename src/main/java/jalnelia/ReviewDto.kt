package jalnelia

import kotlinx.serialization.Serializable

/**
 * Represents a single customer review.
 *
 * @property dateCreated      Timestamp of when the review was created.
 * @property isImported       True if the review was imported.
 * @property lastModified     Timestamp of the last modification.
 * @property rating           The rating associated with this review.
 * @property review           The main text content of the review.
 * @property source           The source of the review.
 * @property user             The author of the review.
 */
@Serializable
data class ReviewDto(
    val dateCreated: String,
    val isImported: Boolean,
    val lastModified: String,
    val rating: Double,
    val review: String,
    val source: String,
    val user: UserDto,
)
