package app.jalvivo.model

import app.jalvivo.filter.CartFilter
import app.recommendations.model.RecommendationPlacement
import app.rendavo.CartLine

/** One recommendations request: the placement, the item shown (PDP) and the bag's lines. */
data class RecommendationRequest(
    val placement: RecommendationPlacement,
    val contextItemId: String?,
    val items: List<CartLine>,
    val currencyCode: String?,
    val locale: RecommendationLocale?,
    val excludeHdItems: Boolean,
    val options: Map<String, String>,
    val projectId: String?,
    val cartFilter: CartFilter?,
)
