/*
 * Passes the mission id to the repository for processing, then records a nav_mission navigation
 * click with the title and a header context.
 */
package app.search.viewmodel

import app.analytics4.Analytics

class MissionItemClickAction (
    private val viewModel: SubCategoryScreenViewModel,
    private val missionId: String,
    private val title: String
) {
    suspend operator fun invoke() {
        viewModel.repository.process(missionId)
        Analytics.trackNavigationClick(
            "nav_mission",
            title,
            viewModel.tracker,
            "header"
        )
    }
}
