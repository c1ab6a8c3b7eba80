/*
 * Chooses and draws the message shown under each added product, or nothing. Flowers and plants get
 * a warning, and other products get a gift notice with the gift's description.
 * notificationItemContent makes the only decision, while flowersMessage and freeGiftMessage are
 * fixed layouts tagged with withTag. Each message is preceded by a divider through withDivider,
 * which emits both into the caller's layout.
 */
package app.bag.notification

import androidx.compose.runtime.Composable
import app.bag.BagNotification
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R

object NotificationContent {
    // Flowers and plants get a warning message; otherwise a free gift message is shown when one applies.
    @Composable
    fun notificationItemContent(notification: BagNotification) {
        // Categories match without regard to case, so "FLOWERS" or "plants" qualify. The category
        // check comes first, so a flowers product that also has a free gift shows only the
        // warning.
        notification.item.let { item ->
            if (item.itemCategory.equals("Flowers", ignoreCase = true) || item.itemCategory.equals(
                    "Plants", ignoreCase = true)){
                // The gift branch compares the flag with true, so a null freeGiftItem or a false
                // flag shows nothing.
                withDivider { flowersMessage() }
            } else if (notification.freeGiftItem?.isFreeGiftItem == true){
                // The name is checked before the divider is drawn. A flagged gift with a null name
                // shows neither divider nor message.
                notification.freeGiftItem?.description?.let { description ->
                    withDivider { freeGiftMessage(description) }
                }
            }
        }
    }

    @Composable
    fun flowersMessage() {
        // The palette is read once and shared by the background, the icon tint and the text
        // colour.
        val palette = LocalPalette.current
        // The alert background sets the warning apart from the gift message, which uses the item
        // background.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = withTag(
                "ADDED_TO_BAG_FLOWERS_MESSAGE_COMPONENT",
                Modifier
                    .background(palette.alertBackground(), RectangleShape)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        ) {
            // The warning icon has its own content description from a string resource, so screen
            // readers announce it separately from the text.
            Icon(
                painter = painterResource(R.drawable.warning_s_default),
                contentDescription = stringResource(id = R.string.add_to_bag_message_alert_notification_icon_description),
                modifier = withTag("ADDED_TO_BAG_FLOWERS_MESSAGE_ALERT_ICON", Modifier),
                tint = palette.contentColor(),
            )
            StyledText(
                text = stringResource(id = R.string.add_to_bag_message_flowers_item_message),
                style = LocalSpacing.current.bodyStyle(),
                color = palette.contentColor(),
                modifier = withTag("ADDED_TO_BAG_FLOWERS_MESSAGE_TEXT", Modifier)
            )
        }
    }

    /**
     * title is the gift description passed in by notificationItemContent. It is shown under a
     * fixed heading string.
     */
    @Composable
    fun freeGiftMessage(title: String) {
        val palette = LocalPalette.current
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = withTag(
                "ADDED_TO_BAG_FREE_GIFT_MESSAGE_COMPONENT",
                Modifier
                    .background(palette.itemBackground(), RectangleShape)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.gift_m_default),
                contentDescription = stringResource(id = R.string.add_to_bag_message_free_gift_message_icon_description),
                modifier = withTag("ADDED_TO_BAG_FREE_GIFT_MESSAGE_GIFT_ICON", Modifier),
                tint = palette.contentColor(),
            )
            // Stacks the heading above the title with a 2dp gap; the 2dp vertical padding sits
            // inside the row's own padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(vertical = 2.dp)

            ) {
                StyledText(
                    text = stringResource(id = R.string.add_to_bag_message_free_gift_message),
                    style = LocalSpacing.current.headingStyle(),
                    color = palette.contentColor(),
                    modifier = withTag("ADDED_TO_BAG_FREE_GIFT_MESSAGE_HEADER", Modifier)
                )
                StyledText(
                    text = title,
                    style = LocalSpacing.current.bodyStyle(),
                    color = palette.contentColor(),
                    modifier = withTag("ADDED_TO_BAG_FREE_GIFT_MESSAGE_PRODUCT_TITLE", Modifier)
                )
            }
        }
    }

    /**
     * The divider and the content are emitted as two separate children, so they stack only because
     * the caller places them inside a Column, here the scrolling list. The divider therefore
     * always separates the product row from its message.
     */
    @Composable
    fun withDivider(content: @Composable () -> Unit) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalPalette.current.dividerColor()
        )
        content()
    }
}
