/*
 * Draws one sofa feet choice as a clickable card: an image that shows a centred divider chip once
 * tapped, plus the option name. SofaFeetOption stacks these in a fixed-width column.
 * SofaSingleFeetOption places them side by side in a row and adds test tags for UI tests. Both
 * outline the card when the model marks it selected, and both report the option name through
 * onOptionSelected.
 */
package app.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ChipDividers
import app.chip.ImageContent
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import sofa.models.SofaFeet

@Composable
fun SofaFeetOption(
    feetOption: SofaFeet,
    onOptionSelected: (String) -> Unit
) {
    // Local tap flag; remember keeps it across recompositions, but it is not keyed on feetOption.
    val isSelected = remember { mutableStateOf(false) }
    var modifier: Modifier = Modifier.width(190.dp)
    if (feetOption.selected) {
        // Cleared during composition whenever the model marks the option selected, so the chip
        // shows only for a tapped option the model does not yet mark as selected.
        isSelected.value = false
        // The border is applied before clickable and padding, so it wraps the whole card,
        // including the 8dp padding.
        modifier = modifier.border(2.dp, LocalPalette.current.tokenLowerS1(), RoundedCornerShape(4.dp))
    }
    Column(
        modifier = modifier
            .clickable {
                isSelected.value = true
                onOptionSelected(feetOption.name)
            }
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // aspectRatio(2f) makes the image box twice as wide as tall, e.g. 174dp by 87dp inside the
        // 190dp card after 8dp padding on each side.
        Box(modifier = Modifier.aspectRatio(2f)) {
            ImageContent.drawImageContent(feetOption.imageUrl, feetOption.name, "sofa_feet_option", Modifier.fillMaxSize())
            if (isSelected.value) {
                ChipDividers.ChipDivider(modifier = Modifier.align(Alignment.Center))
            }
        }
        AppText(
            text = feetOption.name,
            style = LocalTypography.current.textStyle(),
            color = LocalPalette.current.textColor(),
            maxLines = 2
        )
    }
}

@Composable
fun SofaSingleFeetOption(
    modifier: Modifier,
    feetOption: SofaFeet,
    onOptionSelected: (String) -> Unit
) {
    val isSelected = remember { mutableStateOf(false) }
    // Shadows the parameter so the added border and tags build on the caller's modifier.
    var modifier = modifier
    if (feetOption.selected) {
        isSelected.value = false
        modifier = modifier
            .border(2.dp, LocalPalette.current.tokenLowerS1(), RoundedCornerShape(4.dp))
            .testTag("SOFA_ITEM_SELECTED")
    } else {
        // Every instance gets exactly one of the two tags, so tests can tell selected from
        // unselected items.
        modifier = modifier.testTag("SOFA_ITEM_UNSELECTED")
    }
    Row(
        modifier = modifier
            .clickable {
                isSelected.value = true
                onOptionSelected(feetOption.name)
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both children splits the remaining row width evenly between image and
        // text, after the 8dp spacing.
        Box(modifier = Modifier.aspectRatio(2f).weight(1f)) {
            ImageContent.drawImageContent(feetOption.imageUrl, feetOption.name, "sofa_single_feet_option", Modifier.fillMaxSize())
            if (isSelected.value) {
                ChipDividers.ChipDivider(modifier = Modifier.align(Alignment.Center))
            }
        }
        AppText(
            text = feetOption.name,
            style = LocalTypography.current.textStyle(),
            modifier = Modifier.weight(1f).testTag("SOFA_FEET_HEADER"),
            color = LocalPalette.current.textColor()
        )
    }
}
