/*
 * Builds the panel shown after products are added to the bag: a header, a scrollable list of the
 * added products, then two actions. bagNotifications lays out the panel, and for each notification
 * it draws the product row with bagItemNotification and then hands the same notification to
 * NotificationContent.notificationItemContent, so any flowers or gift message sits directly under
 * its product. Colours come from LocalPalette, and the header and action callbacks are passed
 * straight through to AddedToBagHeader and AddedToBagActions.
 */
package app.bag.notification

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bag.BagNotification
import app.chip.ImageContent
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.theme.ThemeUtils.LocalPalette
import app.util2.LocaleDataProvider
import uk.co.welnevio.android.R

object BagNotificationList {

    @Composable
    fun bagNotifications(
        bagNotifications: List<BagNotification>,
        header: () -> Unit,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {

        // In landscape the panel is padded by the navigation bar insets so its content stays clear
        // of that bar; in portrait no inset padding is added.
        val orientation = LocalConfiguration.current.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalPalette.current.panelBackground(), RectangleShape)
                .then(
                    if (isLandscape) Modifier.windowInsetsPadding(WindowInsets.navigationBars) else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            Column {
                AddedToBagHeader(header)
                divider()
                // The list grows with its content up to 400dp and scrolls beyond that, with the
                // scroll position kept across recompositions. Each product row is 152dp tall
                // (120dp plus 16dp padding above and below), so two plain rows (304dp) fit, while
                // three (456dp) scroll.
                Column(
                    modifier = Modifier
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // An empty list leaves this column empty, but the header, both dividers and
                    // the actions are still drawn.
                    bagNotifications.forEach {
                        bagItemNotification(it.item, it.shouldShowVatIncluded, it.vatIncludedTranslation, localeDataProvider)
                        NotificationContent.notificationItemContent(it)
                    }
                }
                divider()
                AddedToBagActions(primaryAction, secondaryAction)
            }
        }
    }

    @Composable
    fun bagItemNotification(
        item: ShoppingBagItemDTO,
        shouldShowVatIncluded: Boolean,
        vatIncludedTranslation: String,
        localeDataProvider: LocaleDataProvider
    ) {
        val defaultImage = item.image
        // A null, empty or whitespace-only sale clearance sofa image counts as missing, so
        // item.image is used instead.
        val image = item.saleClearanceSofaImage?.takeIf { it.isNotBlank() }
        // Keyed on the preferred image; the state starts from it, falling back to the default image.
        val firstImage =
            remember(image ?: defaultImage) {
                mutableStateOf(
                    image ?: defaultImage
                )
            }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .background(LocalPalette.current.itemBackground(), RectangleShape)
                .fillMaxWidth()
                .padding(16.dp)
                .height(120.dp)
        ) {
            // The row's content height is fixed at 120dp, so a 0.75 width-to-height ratio makes
            // the image box 90dp wide; the image is cropped to fill it.
            Box(
                modifier = Modifier.aspectRatio(0.75f)
            ) {
                // The image shown is whatever the state holds: the preferred image, else the default.
                ImageContent.drawImageContent(
                    data = firstImage.value,
                    contentDescription = stringResource(R.string.add_to_bag_message_product_image_description),
                    imageName = "added_to_bag_notif",
                    modifier = withTag(
                        "ADDED_TO_BAG_PRODUCT_IMAGE", Modifier.fillMaxSize()
                    ),
                    contentScale = ContentScale.Crop,
                )
            }
            // The summary gets the width left after the image and the 16dp gap.
            productSummary(item, shouldShowVatIncluded, vatIncludedTranslation, localeDataProvider)
        }
    }

    /**
     * Draws the same full-width divider used above and below the scrolling list.
     */
    @Composable
    fun divider() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalPalette.current.dividerColor()
        )
    }
}
