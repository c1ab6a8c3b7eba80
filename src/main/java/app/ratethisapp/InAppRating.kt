/*
 * Counts completed orders in a preferences store and only allows an in-app review prompt when both
 * that count and a feature flag agree. requestReview passes a prompt action that holds this object
 * to the review requester.
 */
package app.ratethisapp

import android.app.Application
import app.evvoro.api.FeatureFlags
import app.giftcard.ui.ReviewPromptAction
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.tracking.AnalyticsService
import kotlinx.serialization.serializer
import review.InAppReviewRequester

class InAppRating(
	application: Application,
	private val reviewManager: InAppReviewRequester,
	private val brPixel: FeatureFlags,
	@JvmField val tracker: AnalyticsService
) : InAppRatingService {
	private val orderCount: KeyValueStore<Int> = SharedPrefsStore(application, "totalOrders", serializer<Int>())

	override fun resetOrderCount() {
		orderCount.clear()
	}

	override fun incrementOrderCount() {
		// An absent key reads as 0, so the first increment stores 1.
		var count = orderCount["order_count"] ?: 0
		count++
		orderCount.put(count, "order_count")
	}

	override fun requestReview() {
		reviewManager.requestInAppReview(ReviewPromptAction(this, 1))
	}

	override suspend fun isEligibleToReview(): Boolean {
		val enabled = brPixel.getBoolean("app.ratefromordercomplete.is-enabled", false)
		// A missing count, as after a reset, gives false. Counts 2 and 4 pass, while 1 and 3 do
		// not.
		return enabled && (orderCount["order_count"]?.let { it % 2 == 0 }
			?: false)
	}
}
