/*
 * Shows the gift card product page filled with fixed sample data. A full-size column holds a
 * remembered list state, a hard-coded list of page items and a no-op event handler. It hands them
 * to GiftCardPageLayout with no labels, no terms links and no images.
 */
package app.giftcard.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dranoto.PdpGiftCardItem
import app.pdp.state.ImagePagerData
import app.pdp.state.ItemContent
import app.pdp.state.PdpState
import app.pdp.state2.ButtonState
import uk.co.welnevio.android.R

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.GiftCardPdpContent() {
    Column(modifier = Modifier.fillMaxSize()) {
        // The same 16 dp padding applies on all four sides.
        val padding = PaddingValues(16.dp)
        // This state is remembered, so it starts at index 0, offset 0 and keeps its scroll position.
        val listState = remember { LazyListState(0, 0) }
        ItemContent.LinkContent("https://example.com", "Example Link")
        // The list holds six items in this order: product summary, value selector, recipient name
        // selector, add-to-bag button in its default state, date selector, and a description
        // carrying two terms links.
        val list = listOf(
            PdpGiftCardItem.ProductSummary(32, "Deluxe Gift Card", "GC12345", "£25.00", "£100.00", false),
            PdpGiftCardItem.ValueSelector("value", R.string.pdp_value_selector_title, R.string.pdp_value_selector_placeholder),
            PdpGiftCardItem.ValueSelector("recipientName", R.string.pdp_details_selector_title, R.string.pdp_details_selector_placeholder),
            PdpGiftCardItem.AddToBagButton(PdpState.AddToBagBtn(buttonState = ButtonState.Default)),
            PdpGiftCardItem.ValueSelector("", R.string.pdp_date_selector_title, R.string.pdp_date_selector_placeholder),
            PdpGiftCardItem.ProductDescription(
                "This versatile gift card can be used for any purchase online or in-store. Treat someone special today!",
                R.string.pdp_date_selector_title,
                listOf(
                    ItemContent.LinkContent("View Full Terms", "https://example.com/terms"),
                    ItemContent.LinkContent("FAQ", "https://example.com/faq")
                )
            )
        )
        // The handler is remembered so one instance survives recompositions. With kind 0 it casts
        // each event to PdpGiftCardEvent and otherwise ignores it.
        val onAction = remember { NoOpHandler(0) }
        // The page gets no labels, no terms links, and image pager data with an empty URL list,
        // centre alignment and a last argument of 0.
        GiftCardPageLayout(
            Modifier,
            padding,
            listState,
            onAction,
            list,
            labels = emptyMap(),
            termsLinks = emptyList(),
            sheetConfig = ImagePagerData(emptyList(), Alignment.Center, 0)
        )
    }
}
