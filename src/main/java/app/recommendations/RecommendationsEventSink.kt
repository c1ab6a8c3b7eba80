/*
 * Defines the analytics callbacks for recommendations: a view of a whole list, a single item
 * selection with its list title and position, and a JalviVo event tied to a ribbon title.
 */
package app.recommendations

import app.pdp.state.Recommendation
import app.pdp.state.Recommendations
import app.recommendations.model.JalviVoInfo

interface RecommendationsEventSink {
    fun trackItemListView(recommendations: Recommendations)

    fun trackItemSelect(item: Recommendation, title: String, index: Int)

    fun trackJalviVoEvent(
        ribbonTitle: String,
        item: Recommendation,
        info: JalviVoInfo,
    )
}
