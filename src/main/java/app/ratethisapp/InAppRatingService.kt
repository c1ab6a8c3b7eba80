/*
 * Contract for counting orders and checking review eligibility. The eligibility check suspends.
 */
package app.ratethisapp

interface InAppRatingService {
    fun resetOrderCount()

    fun incrementOrderCount()

    fun requestReview()

    suspend fun isEligibleToReview(): Boolean
}
