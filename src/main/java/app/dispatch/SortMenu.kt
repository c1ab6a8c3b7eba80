/*
 * Renders a sort dropdown in which SortDropdownMenu draws one SortMenu row per option, with
 * dividers between rows. Tapping a row hands that option back through onItemSelected. Each row
 * shows the option text across the full width, plus a check icon only when the option is marked
 * selected. Sizes come from SortMenuSpacing, and colours and text style come from the theme
 * locals. The menu never changes selection or closes itself, so the caller must pass updated items
 * and handle expanded and dismissal.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.sort.SortOption
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

@Composable
fun SortMenu(item: SortOption, onItemSelected: (SortOption) -> Unit) {
    // The row height is pinned to minTouchSize (44dp), so every option keeps the same tap target
    // whatever its text.
    ClickableButton(
        modifier = Modifier.height(SortMenuSpacing.minTouchSize.dp).testTag("SortMenu"),
        onClick = { onItemSelected(item) },
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Companion.CenterVertically,
            ) {
                // weight(1f) makes the text take all remaining width, which pushes the check icon
                // to the far end. The 32dp end padding keeps a gap before the icon.
                Text(
                    modifier = Modifier.Companion
                        .padding(
                            start = SortMenuSpacing.smallSpacing.dp,
                            end = SortMenuSpacing.largeSpacing.dp,
                        )
                        .weight(1f, fill = true),
                    text = item.text,
                    style = LocalSpacing.current.body(),
                    color = LocalPalette.current.textPrimary(),
                )


                if (item.isSelected) {
                    // The test tag embeds the option text, so tests can find the check icon for a
                    // specific option.
                    Icon(
                        modifier = Modifier.testTag("SortItem_SelectedIcon_${item.text}"),
                        painter = painterResource(id = R.drawable.check_s_default),
                        contentDescription = stringResource(id = R.string.sort_option_selected_description),
                        tint = LocalPalette.current.textPrimary()
                    )
                }
            }
        },
    )
}

@Composable
fun SortDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<SortOption>,
    onItemSelected: (SortOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The horizontal offset is one eighth of the screen width. For example, a 360dp screen gives
    // 45dp. The division is on integers, so a 100dp screen gives 12dp, not 12.5dp.
    val menuWidth = (screenWidth / 8).toFloat()
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(LocalPalette.current.menuBackground(), RectangleShape),
        offset = DpOffset(menuWidth.dp, SortMenuSpacing.padding.dp)
    ) {

        items.forEachIndexed { index, item ->
            SortMenu(item, onItemSelected)
            // Dividers go only between rows. With three items, lastIndex is 2, so dividers follow
            // indexes 0 and 1. An empty or single-item list gets no divider.
            if (index < items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.testTag("HorizontalDivider"),
                    thickness = 1.dp,
                    color = LocalPalette.current.dividerColor()
                )
            }
        }
    }
}
