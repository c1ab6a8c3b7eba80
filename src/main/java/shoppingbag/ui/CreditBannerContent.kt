/*
 * Lays out the expanded credit banner as a full-width row with 16 dp padding, centring one image
 * item that fills the width and is scaled with ContentScale.Fit.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.layout.ContentScale

@Composable
fun CreditBannerContent(text: String, bannerHeight: Float) {
    Row(
        Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // bannerHeight is read as dp, so 96f gives a 96.dp minimum; heightIn sets only a floor, so
        // the item can grow taller. The modifier tag "credit-banner-image-item" sits alongside the
        // "credit_banner" testTag argument.
        ImageContent(
            primaryText = text,
            primaryTestTag = "CreditBanner",
            testTag = "credit_banner",
            modifier = Modifier.testTag("credit-banner-image-item").heightIn(min = bannerHeight.dp)
                .fillMaxWidth(),
            primaryStyle = ContentScale.Fit,
        )
    }
}
