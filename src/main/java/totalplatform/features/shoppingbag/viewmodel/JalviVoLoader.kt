/*
 * Requests bag-page recommendations for the first item's url; an empty list or a null first item
 * sends an empty string.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.shoppingbag.dto.ShoppingBagItemDTO
import app.recommendations.model.RecommendationPlacement

internal suspend fun loadJalviVo(model: ShoppingBagViewModel, it: List<ShoppingBagItemDTO?>) {
    model.recommendationsDelegate.fetchRecommendationsForPage(RecommendationPlacement.BAG, it.firstOrNull()?.url ?: "", null)
}
