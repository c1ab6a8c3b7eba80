/*
 * Layout switches for a recommendation cell; showProductName is off unless set.
 */
package app.pdp.state

data class RecommendationUiConfig(
    val cellWidth: Int,
    val showTitleFirst: Boolean,
    val useDescriptionAsTitle: Boolean,
    val quickBuyJalviVoEnabled: Boolean,
    val showProductName: Boolean = false
)
