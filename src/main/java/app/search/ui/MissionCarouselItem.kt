/*
 * Lazy-list item that shows a mission carousel, sizing cards by the config's cell width and
 * passing clicks through.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import navigation2.NavigationUiModel
import search.ui.MissionUiConfig

class MissionCarouselItem(
    private val mission: NavigationUiModel,
    private val imageConfig: MissionUiConfig,
    private val onItemClick: (clickUrl: String, missionTitle: String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When the model has no missions, the item emits nothing and takes no space in the list.
        mission.missions?.let { missions ->
            MissionCarousel(
                missions = missions,
                imageWidth = imageConfig.cellWidth,
                onItemClick = onItemClick,
            )
        }
    }
}
