/*
 * Opens the given product link, then logs a "nav_mission" analytics event with the mission title
 * under "header".
 */
package app.search.viewmodel

import app.analytics4.Analytics

internal suspend fun CategoryScreenViewModel.missionItemClick(productId: String, missionTitle: String) {
    linkHandler.navigateTo(productId)
    Analytics.track("nav_mission", missionTitle, analyticsService, "header")
}
