/*
 * Provides an on-screen digit keypad. NumberPad lays out twelve cells in a three-column lazy grid:
 * digit cells become round ActionButtons and the two blank cells become spacers. Each tap passes
 * that button's digit string to onNumberClick. ActionButton takes its container and content colors
 * from the current theme palette.
 */
@file:JvmName("NumberPadComponents")

package app.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    // aspectRatio(1f) keeps the button square, so CircleShape draws a true circle sized by the
    // grid cell width.
    Button(
        onClick = onClick,
        modifier = Modifier.aspectRatio(1f),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.buttonContainer,
            contentColor = LocalAppColors.current.onButtonContainer
        )
    ) {
        Text(text)
    }
}

@Composable
fun NumberPad(modifier: Modifier, onNumberClick: (String) -> Unit) {
    // Empty entries keep the grid cells left and right of "0" free
    val digits = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "")
    // Each column is about 82.7 dp wide: 320 dp minus 40 dp of padding minus two 16 dp gaps leaves
    // 248 dp for three columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.width(320.dp).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Without explicit keys, items are identified by position, so the repeated empty strings
        // do not clash.
        items(digits) { digit ->
            if (digit.isEmpty()) {
                // The zero-size spacer still takes up a grid cell, which keeps "0" in the middle
                // column.
                Spacer(Modifier)
            } else {
                // Tapping "7" calls onNumberClick("7"); digits are passed as strings, not numbers.
                ActionButton(
                    text = digit,
                    onClick = { onNumberClick(digit) }
                )
            }
        }
    }
}
