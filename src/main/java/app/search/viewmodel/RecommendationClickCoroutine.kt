/*
 * Opens a recommendation's URL, then logs a "header" analytics event with its parent category, a
 * fixed "personalised" sub-category and the recommendation id.
 */
package app.search.viewmodel

import navigation2.RecommendationItem

internal suspend fun CategoryScreenViewModel.recommendationClick(
    recommendationItem: RecommendationItem
) {
    linkHandler.navigateTo(recommendationItem.url)
    // Any state other than a successful content state sends an empty category title.
    val parentNavModel = (uiState.value as? NavigationState.Content.Success)?.selectedItem
    analyticsService.trackEvent("header", mapOf(
        "nav_cat_open" to (parentNavModel?.title ?: ""),
        "nav_sub_cat_open" to "personalised",
        "nav_product_link" to recommendationItem.recommendationId
    ))
}
