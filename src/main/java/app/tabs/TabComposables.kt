/*
 * Compose tab UI. TabButton renders one tab as a TextButton with a custom outline from
 * TabOutlineShape, a height that grows when selected, and a draw modifier that hands painting of
 * the active indicator and disabled strike to TabShapeDrawer. The tab's label comes from TabText
 * through TabButtonContent. The indicator thickness is an animated State created here and read
 * later at draw time. Clicks report the tab's Coord back through onCoordSelected.
 */
package app.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import pricing.local.Coord

@Composable
fun TabText(coord: Coord, selected: Boolean) {
    val palette = LocalPalette.current
    // Selected wins over disabled, so a selected but disabled tab still animates to the selected
    // text colour.
    val textColor by animateColorAsState(
        targetValue = when {
            selected -> palette.selectedText()
            !coord.isEnabled -> palette.disabledText()
            else -> palette.unselectedText()
        }
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent, shape = RectangleShape),
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = coord.category,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = if (coord.isEnabled && selected) LocalSpacing.current.selectedLabel() else LocalSpacing.current.label(),
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun TabButton(
    selected: Boolean,
    tabShape: TabShape,
    coord: Coord,
    index: Int,
    onCoordSelected: (Coord) -> Unit
) {
    val palette = LocalPalette.current
    // This value is in dp; TabOutlineShape converts it to pixels with the current density.
    val corner = 4f
    // Keyed on tabShape, so the outline object is rebuilt only when the shape changes, not on
    // every recomposition.
    val customShape = remember(tabShape) { TabOutlineShape(tabShape, corner) }
    val containerColor = if (selected) palette.selectedBorder() else palette.unselectedBorder()
    // The name tabWidth is used here as a height: a selected tab is 44.5 dp tall and an unselected
    // one 43 dp.
    val activeBorderHeight = if (selected) TabDimens.tabWidth else TabDimens.tabHeight
    val inactiveTabColor = if (selected) {
        palette.selectedBackground()
    } else {
        Color.Transparent
    }

    val contentColor = if (selected) {
        palette.selectedText()
    } else {
        palette.unselectedText()
    }
    val disableContent = palette.disabledText()
    val buttonColors = ButtonDefaults.textButtonColors(
        contentColor = contentColor,
        disabledContainerColor = palette.disabledContainer(),
        disabledContentColor = disableContent
    )
    // Animates the indicator bar thickness from 0 to 4 dp over 300 ms. The State itself is passed
    // to the drawer so the value is read during drawing.
    val borderWidth = animateDpAsState(
        targetValue = if (selected) {
            4.dp
        } else {
            0.dp
        },
        animationSpec = tween(300)
    )

    val tabColor = palette.activeIndicator()
    val borderColor = palette.disabledStrike()
    // All five elevation levels are zero, so the button never casts a shadow.
    val elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
    val border = BorderStroke(1.dp, containerColor)
    val drawWithContentLambda = Modifier
        .fillMaxWidth(1f)
        .drawWithContent {
            TabShapeDrawer(
                selected = selected,
                shape = tabShape,
                activeColor = tabColor,
                coord = coord,
                fillColor = borderColor,
                widthState = borderWidth
            ).invoke(this)
        }
        .height(activeBorderHeight.dp)
    TextButton(
        onClick = {
            onCoordSelected(coord)
        },
        modifier = drawWithContentLambda
            .background(
                color = inactiveTabColor,
                shape = RectangleShape
            )
            .testTag(
                when {
                    // Disabled is checked before selected, so a disabled tab is always tagged
                    // DISABLED; e.g. a selected tab at index 2 gets COORD_TAB_SELECTED_2.
                    !coord.isEnabled -> {
                        "COORD_TAB_DISABLED_"
                    }

                    selected -> {
                        "COORD_TAB_SELECTED_"
                    }

                    else -> {
                        "COORD_TAB_UNSELECTED_"
                    }
                } + index
            ),
        enabled = coord.isEnabled,
        shape = customShape,
        colors = buttonColors,
        elevation = elevation,
        border = border,
        contentPadding = PaddingValues(0.dp),
        content = {
            TabButtonContent(coord = coord, selected = selected)
        }
    )
}
