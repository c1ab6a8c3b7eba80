/*
 * Draws a collapsible section for one navigation item. A clickable full-width header row shows the
 * title and a chevron, followed by a divider and then the item's children, which appear only while
 * the section is expanded. A single saveable flag drives the chevron rotation, the icon's content
 * description and the AnimatedVisibility. Clicks inside the children go to onItemClick, passed
 * through unchanged.
 */
package app.search.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import navigation2.NavigationUiModel
import uk.co.welnevio.android.R

@Composable
fun ExpandableSection(
    item: NavigationUiModel,
    onItemClick: (NavigationUiModel) -> Unit,
) {
    // Starts collapsed. rememberSaveable keeps the flag across configuration changes.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the downward chevron points up while the section is
    // expanded.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        label = "ArrowRotation"
    )

    Column(
        modifier = Modifier.fillMaxWidth(1f)
            .testTag("EXPANDABLE_NAVIGATION_SUB_CATEGORY_NAME")
            .background(LocalPalette.current.backgroundColor, RectangleShape),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .clickable { expanded.value = !expanded.value }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all leftover width and pushes the icon to the row's end.
            StyledText(
                text = item.title,
                style = LocalTypography.current.bodyStyle,
                modifier = Modifier.weight(1f, fill = true),
            )
            // The description names the action a tap would perform: "Collapse" while open,
            // "Expand" while closed.
            Icon(
                painter = painterResource(
                    id = R.drawable.chevron_down_m_default
                ),
                contentDescription = (if (expanded.value) {
                    "Collapse"
                } else {
                    "Expand"
                }),
                modifier = Modifier.rotate(rotationAngle),
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            color = LocalPalette.current.dividerColor,
        )
        // The non-scoped overload, not the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = expanded.value) {
            // The value built from the item and onItemClick is invoked with this
            // AnimatedVisibilityScope as its argument to draw the children.
            ExpandableCategoryContent(category = item, onItemClick = onItemClick)(this)
        }
    }
}
