/*
 * Shows a personalised recommendations section: a divider, a title, a horizontal chip group of
 * items and a closing divider. Nothing is rendered when there are no items. Impression tracking
 * runs as a side effect once per distinct items list, and item clicks go to the caller's callback.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ChipGroup
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import navigation2.PersonalisedRecommendations
import navigation2.RecommendationItem
import uk.co.welnevio.android.R

@Composable
fun PersonalisedSecondaryNavigationView(
    modifier: Modifier,
    recommendations: PersonalisedRecommendations,
    onRecommendationClick: (RecommendationItem) -> Unit,
    onTrackImpressions: (List<RecommendationItem>) -> Unit,
) {
    // A null items list is treated as empty, which hides the whole section.
    val items = recommendations.items.orEmpty()

    if (items.isNotEmpty()) {
        // Keyed on items, so impressions are reported again only when the list changes, not on
        // every recomposition.
        LaunchedEffect(items) {
            onTrackImpressions(items)
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            thickness = 1.dp,
            color = LocalPalette.current.dividerColor(),
        )

        // The caller's modifier applies only to this column. The top divider always starts from a
        // fresh Modifier.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or empty title falls back to the for_you string resource.
            StyledText(
                text = recommendations.title?.takeIf { it.isNotEmpty() }
                    ?: stringResource(R.string.for_you),
                color = LocalPalette.current.textColor(),
                textStyle = LocalSpacing.current.titleStyle(),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            )

            // itemCount is taken from the same list that is given to ListItemContent, so the two
            // stay equal.
            ChipGroup(
                content = {
                    ListItemContent(
                        items = items,
                        onItemClick = onRecommendationClick,
                    )
                },
                itemCount = items.size,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                thickness = 1.dp,
                color = LocalPalette.current.dividerColor(),
            )
        }
    }
}
