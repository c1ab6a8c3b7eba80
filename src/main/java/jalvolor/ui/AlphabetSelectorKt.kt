/*
 * Composables for the alphabet picker: a titled header, a single round letter cell, and a
 * horizontal row of letters. The row keeps its own LazyListState. When selectedAlphabet changes,
 * it starts AlphabetSelectorJob with that state, and it gets its items from BrandRowContent. Each
 * cell's look depends only on isActive, and its click goes straight to the caller's callback.
 */
package jalvolor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jalvolor.AlphabetUi
import surface.Surface
import app.text.Text
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

/**
 * Draws the title text on the palette background, indented 16.dp from the start, with a thin
 * full-width divider under it.
 */
@Composable
fun alphabetTitle(title: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalPalette.current.backgroundColor())
            .padding(start = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            style = LocalSpacing.current.paragraphStyle(),
            modifier = Modifier.padding(vertical = 8.dp),
            color = LocalPalette.current.primaryTextColor()
        )
        // The 0.5.dp thickness keeps the line as a hairline under the title.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = LocalPalette.current.dividerColor()
        )
    }
}

@Composable
fun alphabetItem(
    alphabet: String,
    onClick: () -> Unit,
    isActive: Boolean
) {
    // An inactive cell still gets a BorderStroke, but at 0.dp it draws no visible outline.
    val borderWidth = if (isActive) 1.dp else 0.dp

    val textColor = if (isActive) {
        LocalPalette.current.primaryTextColor()
    } else {
        LocalPalette.current.secondaryTextColor()
    }

    val borderColor = if (isActive) {
        LocalPalette.current.activeBorderColor()
    } else {
        LocalPalette.current.borderColor()
    }

    // Both sizes are fixed here, so the shape always resolves the same way for every cell.
    val itemSize = 44.dp
    val cornerRadius = 22.dp
    // Picks the corner shape from the radius relative to the item size
    val shape: Shape = if (cornerRadius == 0.dp) {
        RectangleShape
    } else {
        // A Dp divided by a Dp gives a plain Float. Here 22.dp / 44.dp is 0.5, so
        // RoundedCornerShape(50) is chosen, which rounds each corner by 50 percent.
        val ratio = cornerRadius / itemSize
        if (ratio == 0.5f) {
            RoundedCornerShape(50)
        } else if (ratio == 1.0f) {
            CircleShape
        } else {
            RoundedCornerShape(cornerRadius)
        }
    }

    Surface(
        modifier = Modifier
            .size(itemSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .testTag("ALPHABET_SELECTOR_ITEM_$alphabet"),
        shape = shape,
        color = LocalPalette.current.surfaceColor(),
        border = BorderStroke(borderWidth, borderColor)
    ) {
        Text(
            text = alphabet,
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out the letters in a padded horizontal row, 14.dp apart, and forwards the chosen AlphabetUi
 * to onAlphabetSelected.
 */
@Composable
fun alphabetSelector(
    modifier: Modifier = Modifier,
    selectedAlphabet: String,
    alphabets: List<AlphabetUi>,
    onAlphabetSelected: (AlphabetUi) -> Unit
) {
    val listState = rememberLazyListState()

    // The effect is keyed on selectedAlphabet, so a new letter cancels the running job and starts
    // a new one. A change to the alphabets list alone does not restart it.
    LaunchedEffect(selectedAlphabet) {
        AlphabetSelectorJob(
            listState = listState,
            selectedAlphabet = selectedAlphabet,
            alphabets = alphabets
        )
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalPalette.current.backgroundColor())
            .padding(bottom = 16.dp)
            .testTag("ALPHABET_SELECTOR_CONTAINER"),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        content = BrandRowContent(
            alphabets = alphabets,
            onAlphabetAction = onAlphabetSelected
        )
    )
}
