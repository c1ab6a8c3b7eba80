/*
 * Lazy-row item that draws the mission at a given index as an image card of the shared width,
 * forwarding clicks.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import navigation2.MissionUIItemModel
import java.util.ArrayList

class MissionItemRow(
    private val missions: ArrayList<MissionUIItemModel>,
    private val imageWidth: Int,
    private val onClick: (clickUrl: String, missionTitle: String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within missions, or this throws IndexOutOfBoundsException.
        val item = missions[index]

        MissionImageCard(
            mission = item,
            imageWidth = imageWidth,
            onClick = onClick,
        )
    }
}
