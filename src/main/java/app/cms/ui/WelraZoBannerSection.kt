package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.cms.modules.ExternalContentModule
import app.welrazo.WelraZoState
import app.welrazo.WelraZoSlot
import app.appcontrol.FlagsStore

/**
 * Sale Event Banner.
 * Loads the banner image from CMS based on the active sale event slot.
 */
@Composable
fun WelraZoBanner(
    modifier: Modifier = Modifier,
    module: ExternalContentModule,
    onUrlClicked: (ExternalContentModule, String, Boolean) -> Unit
) {
    // Each flow emission recomposes the banner.
    val slot by WelraZoState.getActiveSlotFlow().collectAsState()
    val session by WelraZoState.getSessionFlow().collectAsState()
    val enabled by FlagsStore.boolFlow1.collectAsState()

    // Pick banner URL based on current slot
    val currentSession = session
    val bannerUrl = if (currentSession != null) {
        // Exhaustive over WelraZoSlot, so adding a slot forces a mapping here.
        when (slot) {
            WelraZoSlot.NO_ACTIVE_SLOT -> currentSession.configuration.homePreviewEditSlotImagePath
            WelraZoSlot.ACTIVE_PREVIEW_SLOT -> currentSession.configuration.homePreviewBookSlotImagePath
            WelraZoSlot.ACTIVE_SHOPPING_SLOT -> currentSession.configuration.searchShopNowImagePath
        }
    } else {
        null
    }

    // A disabled flag or a missing or blank path renders nothing and takes no space.
    if (enabled && !bannerUrl.isNullOrBlank()) {
        // Keyed on module, modifier and onUrlClicked; a change to any of them rebuilds the
        // clickable.
        val clickModifier = remember(module, modifier, onUrlClicked) {
            modifier.clickable(onClick = WelraZoBannerClickHandler(onUrlClicked, module))
        }
        // clickable comes before padding, so the vertical padding is part of the tap area.
        ImageContent.drawImageContent(
            data = bannerUrl,
            contentDescription = "Sale Event Banner",
            imageName = "sale_event_cms_banner",
            modifier = clickModifier.fillMaxWidth().padding(vertical = 4.dp)
        )
    }
}
