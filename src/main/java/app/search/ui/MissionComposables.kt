/*
 * Builds the horizontal mission carousel. MissionCarousel lays out a LazyRow whose contents come
 * from a LazyRowItemsBuilder holding the missions, image width and click callback.
 * MissionImageCard draws a single mission as a cropped image above a title of at most two lines.
 * It reports a click with the mission's target URL and title.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.text.StyledText
import navigation2.MissionUIItemModel
import navigation2.MissionsUIModel
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

/**
 * imageWidth is taken as dp; the column and the image share it, so the title wraps within the same
 * width as the picture.
 */
@Composable
internal fun MissionImageCard(
    mission: MissionUIItemModel,
    imageWidth: Int,
    modifier: Modifier = Modifier,
    onClick: (clickUrl: String, missionTitle: String) -> Unit,
) {
    // Remembered so the same interaction source survives recompositions; with indication set to
    // null a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole column is the click target. A mission without a target does nothing, as in the
    // missions grid. The 0.75 aspect ratio makes the image taller than wide: 120dp wide gives 160dp
    // tall.
    Column(
        modifier = modifier
            .width(imageWidth.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    mission.target?.let { onClick(it, mission.title) }
                }
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.SmallPadding),
        horizontalAlignment = Alignment.Start,
        content = {
            ImageContent(
                mission.imageUrl,
                stringResource(R.string.mission_image_content_description, mission.title),
                "mission",
                Modifier
                    .background(
                        color = LocalPalette.current.surface(),
                        shape = RectangleShape
                    )
                    .width(imageWidth.dp)
                    .aspectRatio(0.75f),
                contentScale = ContentScale.Crop,
                supportHdr = false,
            )

            StyledText(
                text = mission.title,
                style = LocalTypography.current.label(),
                color = LocalPalette.current.textPrimary(),
                alignment = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    )
}

/**
 * Draws the missions as a single horizontal, lazily composed row tagged for UI tests.
 */
@Composable
fun MissionCarousel(
    missions: MissionsUIModel,
    imageWidth: Int,
    modifier: Modifier = Modifier,
    onItemClick: (clickUrl: String, missionTitle: String) -> Unit,
) {
    // Keyed on all three inputs: changed missions, a new width or a new callback instance rebuilds
    // the builder, while recompositions with equal inputs reuse it.
    val listItemsBuilder = remember(missions, imageWidth, onItemClick) {
        LazyRowItemsBuilder(
            missions = missions,
            imageWidth = imageWidth,
            onItemClick = onItemClick,
        )
    }
    // Only the start has content padding, so the first card is inset by the large padding and the
    // last card can scroll to the edge; the 16dp bottom padding separates the row from what
    // follows. The medium spacing goes between cards, and CenterHorizontally only matters when all
    // cards together are narrower than the row.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .testTag("MISSION_HORIZONTAL_CAROUSEL"),
        contentPadding = PaddingValues(start = Dimens.LargePadding.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.MediumPadding.dp, Alignment.CenterHorizontally),
        content = { listItemsBuilder(this) }
    )
}
