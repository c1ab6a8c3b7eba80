/*
 * Draws the action bar of the added-to-bag sheet: a full-width row holding a filled view-bag
 * button and a text checkout button, side by side. Each button only forwards its click to the
 * callback passed in, so all navigation happens in the caller. Both buttons carry test tags for UI
 * tests.
 */
package app.bag.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemePalette
import app.ui.buttons.Button as ButtonKt
import app.ui.buttons.TextButtons.TextButton as TextButtons
import uk.co.welnevio.android.R

/**
 * Takes no state of its own and only draws what the theme and string resources give it, so it can
 * recompose freely.
 */
@Composable
fun AddedToBagActions(
    navigateToBag: () -> Unit,
    navigateToCheckout: () -> Unit
): Unit {
    // The background comes before the padding, so the sheet colour also fills the 16dp inset. Both
    // buttons use weight 1 with fill set, so they split the width left after the 16dp gap equally
    // and reach a height of at least 44dp. Only the view-bag label is held to one line.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth()
            .background(color = ThemePalette.current.sheetBackground)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            ButtonKt(
                onClick = navigateToBag,
                text = stringResource(R.string.add_to_bag_message_view_bag_cta),
                modifier = Modifier.weight(1.0f, true)
                    .background(color = ThemePalette.current.viewBagButtonBackground)
                    .testTag("ADDED_TO_BAG_VIEW_BAG_CTA")
                    .heightIn(min = 44.dp),
                maxLines = 1,
            )
            TextButtons(
                onClick = navigateToCheckout,
                modifier = Modifier.weight(1.0f, true)
                    .testTag("ADDED_TO_BAG_CHECKOUT_CTA")
                    .heightIn(min = 44.dp),
                text = stringResource(R.string.btn_checkout)
            )
        }
    )
}
