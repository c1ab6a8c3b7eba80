/*
 * Renders a titled row of category pills as a chip group, followed by a full-width divider. The
 * caller's modifier applies only to the column, so the divider sits outside that padding and test
 * tag. Clicks reach onItemClick with a url, a text and an index.
 */
package app.ui.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ChipGroupComposables.ChipGroup
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import androidx.compose.material3.HorizontalDivider
import uk.co.welnevio.android.R

@Composable
fun CategoryPills(
    modifier: Modifier,
    categoryPills: List<CategoryPill>,
    onItemClick: (url: String, text: String, index: Int) -> Unit
) {
    // The 16dp vertical padding frames the title and chips, and the tag lets UI tests find the
    // whole section.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .testTag("CATEGORY_PILLS_CONTAINER"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp start and end padding matches the chip group's horizontal content padding, so
        // the title lines up with the first chip.
        StyledText(
            text = stringResource(R.string.category_pills_title),
            style = LocalSpacing.current.slotLowerY(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .testTag("CATEGORY_PILLS_TITLE"),
            color = LocalPalette.current.tokenQ1()
        )

        // Sizes the group from the pill list and places chips 16dp apart. Each item's content
        // comes from the composable returned by PillListContent, called directly with the lambda's
        // argument and the current composer.
        ChipGroup(
            itemCount = categoryPills.size,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) { PillListContent(categoryPills, onItemClick).invoke(it, currentComposer, 0) }
    }

    // Divider below the section, outside the column
    HorizontalDivider(
        Modifier.fillMaxWidth(1f),
        1.dp,
        LocalPalette.current.tokenLowerG1()
    )
}
