/*
 * Shows a banner explaining a bag discrepancy, choosing its message from the notification type. A
 * close button appears only for bag discrepancies. The Row takes the minimum intrinsic height of
 * its children, the text box fills the remaining width, and dismissal is passed back to the caller
 * through onDismissBanner.
 */
package shoppingbag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import notification.BagNotification
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

@Composable
fun DiscrepancyBanner(
    notificationType: BagNotification,
    borderWidth: Float = 2f,
    onDismissBanner: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(LocalPalette.current.bannerBackground())
            .testTag("bag_notification_view")
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text box all the width left after the optional 44 dp close button.
        Box(modifier = Modifier.weight(1f)) {
            // Box stacks its children, so this divider sits along the top edge, inside the text's
            // 16 dp padding. The default borderWidth of 2 gives a 2 dp line.
            HorizontalDivider(
                thickness = borderWidth.dp,
                color = LocalPalette.current.divider(),
            )
            val subText = when (notificationType) {
                BagNotification.STAFF_DISCREPANCY -> stringResource(R.string.staff_bag_discrepancy_message)
                BagNotification.BAG_DISCREPANCY -> stringResource(R.string.consolidate_bag_discrepancy_message)
                BagNotification.FLOWERS_ITEM -> stringResource(R.string.flowers_bag_discrepancy_message)
                BagNotification.PERSONALISED_ITEM -> stringResource(R.string.personalised_bag_discrepancy_message)
                BagNotification.GIFT_CARD_ITEM -> stringResource(R.string.gift_card_bag_discrepancy_message)
                // NONE yields empty text, so the banner still draws its background and divider
                // around a blank, padded text area.
                BagNotification.NONE -> ""
            }

            // The text colour comes from the palette, and the style comes from the value imported
            // under the alias LocalTypography.
            StyledText(
                text = subText,
                style = LocalTypography.current.body(),
                modifier = Modifier.padding(16.dp).testTag("bag_notification_text"),
                color = LocalPalette.current.bannerText()
            )
        }
        // Only BAG_DISCREPANCY can be dismissed; every other type shows no close button.
        if (notificationType == BagNotification.BAG_DISCREPANCY) {
            IconButton(
                onClick = { onDismissBanner() },
                modifier = Modifier.size(44.dp).testTag("bag_notification_close_button"),
            ) {
                // The null content description gives the icon no spoken label of its own.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
