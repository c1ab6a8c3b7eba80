/*
 * Shows missions as one row of equal-width items when the current navigation type is a rail
 * layout, and otherwise as a grid with a fixed number of columns. MissionsScreen reads
 * navigationTypeLocal to choose between MissionsRow and MissionsGrid. Both pass every item to
 * MissionItem along with the same callback, which receives the item's title and link. The grid
 * sets an explicit height computed from the item count and column count instead of letting the
 * lazy grid size itself.
 */
package app.zenmebex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.slider.ThemeLocal
import app.text.StyledText
import app.ui.design.isRailLayout
import app.ui.design.navigationTypeLocal
import kotlin.math.ceil
import navigation2.MissionUIItemModel
import navigation2.MissionsUIModel
import uk.co.welnevio.android.R

@Composable
fun MissionItem(
    item: MissionUIItemModel,
    modifier: Modifier = Modifier,
    onClick: (String, String) -> Unit
) {
    // The test tag includes the title, so two missions with the same title get the same tag.
    val cdModifier = modifier .testTag("MissionItem_${item.title}")
    // A tap reports both the title and the link to the caller.
    val contentModifier = cdModifier .clickable { onClick(item.title, item.link) }
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image stretches to the full cell width. The content description formats the title
        // into the string resource.
        ImageContent(
            item.image,
            stringResource(R.string.mission_image_content_description, item.title),
            "mission",
            Modifier .fillMaxWidth(),
        )
        // The two-line limit matches the two lines of text height that MissionsGrid reserves for
        // each cell.
        StyledText(
            text = item.title,
            style = ThemeLocal.current.BodyMediumTitle,
            textAlign = TextAlign.Center,
            modifier = Modifier .padding(top = 8.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun MissionsScreen(
    missions: MissionsUIModel,
    modifier: Modifier,
    onItemClick: (String, String) -> Unit
) {
    val navigationType = navigationTypeLocal.current
    // Rail layouts get a single row, and every other navigation type gets the grid.
    if (isRailLayout(navigationType)) {
        MissionsRow(missions, modifier, onItemClick)
    } else {
        MissionsGrid(missions, modifier, onItemClick)
    }
}

@Composable
fun MissionsGrid(
    missions: MissionsUIModel,
    modifier: Modifier,
    onItemClick: (String, String) -> Unit
) {
    val spacing = 16F
    BoxWithConstraints(modifier = modifier .fillMaxWidth() .testTag("MissionsGrid")) {
        val aspectRatio = 4/3F
        // Subtracts the gaps between columns before dividing the remaining width. For example,
        // 360dp wide with 2 columns gives (360 - 16) / 2 = 172dp per cell.
        val cellWidth = (maxWidth - ((missions.columnsCount-1)*spacing).dp) / missions.columnsCount.toFloat()
        // The image is taller than it is wide. A 172dp cell gets an image about 229.3dp high.
        val imageHeight = cellWidth * aspectRatio
        // Two lines of body text plus the 8dp gap above the title
        val textHeight = with(LocalDensity.current) {
            (MaterialTheme.typography.bodyMedium.lineHeight.toPx() * 2 + 8.dp.toPx()).toDp()
        }
        val cellHeight = imageHeight + textHeight
        // Rounds up so a partly filled last row still counts. For example, 5 items in 2 columns
        // gives ceil(2.5) = 3 rows.
        val rowsCount = ceil(missions.items.size / missions.columnsCount.toFloat()).toInt()
        // Three rows come to 3 cell heights plus two 16dp gaps, which is 32dp.
        val totalGridHeight = (cellHeight * rowsCount) + (spacing * (rowsCount-1)).dp

        LazyVerticalGrid(
            columns = GridCells.Fixed(missions.columnsCount), 
            modifier = Modifier
                .fillMaxWidth()
                .height(totalGridHeight)
                .padding(horizontal = spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
            items(missions.items) { item ->
                MissionItem(item, onClick = onItemClick)
            }
        }
    }
}

@Composable
fun MissionsRow(
    missions: MissionsUIModel,
    modifier: Modifier,
    onItemClick: (String, String) -> Unit
) {
    val spacing = 16F
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.dp)
            .testTag("MissionsRow"),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every item gets weight 1, so all missions share the width equally in one row, however
        // many there are.
        missions.items.forEach { item -> MissionItem(item, Modifier.weight(1F), onItemClick) }
    }
}
