/*
 * Sends one item-list-view event through the delegate's tracker for each held recommendations
 * list, in list order, and returns the list of Unit results.
 */
package app.recommendations

import app.pdp.state.Recommendations
import kotlinx.coroutines.CoroutineScope

internal class UpdateSummariesLambda(private val recommendations: ArrayList<Recommendations>, private val delegate: RecommendationsDelegate) {
    operator fun invoke(scope: CoroutineScope) = recommendations.map {
        delegate.tracker.trackItemListView(it)
    }
}
