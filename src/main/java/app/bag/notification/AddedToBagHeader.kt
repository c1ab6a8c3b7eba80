/*
 * Draws the header of the added-to-bag sheet: a themed title on the left and a close icon button
 * on the right. The close button forwards its click to the hideSheet callback, so closing is left
 * to the caller.
 */
package app.bag.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText as TextKt
import app.theme.ThemePalette
import app.theme.ThemeTypography
import app.ui.buttons.TextButton
import uk.co.welnevio.android.R

/**
 * Has no state of its own. hideSheet is its only input, and it runs once for each tap on the close
 * button.
 */
@Composable
fun AddedToBagHeader(hideSheet: () -> Unit): Unit {
    // The close button is measured at its own size first. The title's weight with fill set then
    // gives it all the width that is left, which keeps the close icon at the far end. The title's
    // padding comes after the weight, so the 16dp inset sits inside the title's share of the row.
    Row(
        modifier = Modifier.background(color = ThemePalette.current.headerBackground)
            .fillMaxWidth(),
        content = {
            TextKt(
                text = stringResource(R.string.add_to_bag_message_title),
                style = ThemeTypography.current.title,
                modifier = Modifier.weight(1.0f, true).padding(16.dp).testTag("ADDED_TO_BAG_TITLE"),
                color = ThemePalette.current.headerText
            )
            TextButton(
                onClick = hideSheet,
                modifier = Modifier.testTag("ADDED_TO_BAG_CLOSE_BUTTON"),
                content = {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            )
        }
    )
}
