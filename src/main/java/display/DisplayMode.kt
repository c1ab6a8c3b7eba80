package display

import recommendations.RecommendationTracking

/** How a recommendation list is shown, as the recommendation click handlers pass it. */
typealias DisplayMode = RecommendationTracking

/** Whether every item of the list is on show (not only the first or the rest). */
fun isRecommendationDisplayed(displayMode: DisplayMode): Boolean = displayMode == RecommendationTracking.ALL
