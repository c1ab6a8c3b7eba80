/*
 * Renders the product details page as a single LazyColumn. The column is driven by the caller's
 * lazyListState and padded by themeSpec. Apart from the remembered scroll effect, the page holds
 * no state. Every interaction is reported through the callbacks, which are forwarded unchanged
 * into ProductDetailsContent, and that object supplies the column's items. A ScrollPositionEffect
 * built from the same lazyListState and from storePreviousScroll runs as a DisposableEffect, so
 * the effect and the column share one list state.
 */
package app.pdp2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import locale.LocaleDataProvider

/**
 * The caller must pass a LazyListState that survives recomposition. That state keys both the
 * remembered effect and the DisposableEffect, so a new instance on each pass would rebuild and
 * restart the effect every time.
 */
@Composable
fun ProductDetailsPage(
    modifier: Modifier = Modifier,
    themeSpec: PaddingValues,
    lazyListState: LazyListState,
    pdpComponentList: List<PdpComponent>,
    onImageChanged: (Int?) -> Unit,
    onColorSelectionChanged: (String) -> Unit,
    onFitSelectionChanged: (String) -> Unit,
    onShowSizeGuideSheet: (PdpComponent, String?) -> Unit,
    onShowSizeSheet: (pdpComponent: PdpComponent) -> Unit,
    onShowSplitSizeSheet: (pdpComponent: PdpComponent, certonaUdid: String?, itemId: String?) -> Unit,
    onSplitSizeSelectionChanged: (productId: String, sizeId: String) -> Unit,
    onShowColorSheet: (pdpComponent: PdpComponent) -> Unit,
    onShowFitSheet: (pdpComponent: PdpComponent) -> Unit,
    onShowReviewsSheet: (productId: String) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onAddToBagClick: () -> Unit,
    onCoordSelected: (coordId:String) -> Unit,
    onTertiaryAction: () -> Unit,
    onVisibleItem: (index:Int?) -> Unit,
    storePreviousScroll: (pair:Pair<Int?, Int?>?) -> Unit,
    canShowStickyButton: (canShowStickyButton:Boolean) -> Unit,
    onImageTapped: (index:Int?) -> Unit,
    onToggleFavourite: () -> Unit,
    onItemLaidOut: (pdpComponent: PdpComponent, index:Int, parent: LazyListState, videoView: AmplienceVideoView) -> Unit,
    loadSolriTia: (cardComponent: CardItemComponent) -> Unit,
    onSummaryLoaded: (result:Pair<ProductSummary, WillowChampProductEntity?>) -> Unit,
    onToggleAccordion: () -> Unit,
    onBannerUrlClicked: (destinationUrl: String, placement: String, bannerLabel: String) ->Unit,
    onTogglePriceHistory: () -> Unit,
    localeDataProvider: LocaleDataProvider,
    onTermsClicked: () -> Unit,
    openShareAnalyticsEvent: () -> Unit,
    onCategoryPillClicked: (
        categoryTapped: String,
        componentId: String,
        analyticsModel: AnalyticsModel
    ) -> Unit,
    onToggleCareAndFabric: () -> Unit,
    onTaglineVisible: (taglineTitle: String, componentId: String) -> Unit
) {
    // A new storePreviousScroll builds a new effect object. The DisposableEffect below restarts
    // only when lazyListState changes, so until then the running effect keeps the callback it
    // started with.
    val scrollPositionEffect = remember(lazyListState, storePreviousScroll) {
        ScrollPositionEffect(storePreviousScroll, lazyListState)
    }
    // Keyed on lazyListState, the effect runs when the page enters composition and is disposed when it
    // leaves. A later change of lazyListState restarts it.
    DisposableEffect(key1 = lazyListState, effect = scrollPositionEffect)

    // Arguments are positional, so their order must match ProductDetailsContent's parameters. Many
    // of them share the type () -> Unit, so a swap would still compile while wiring up the wrong
    // action.
    val content = ProductDetailsContent(
        pdpComponentList,
        themeSpec,
        onImageChanged,
        onImageTapped,
        onToggleFavourite,
        onPrimaryAction,
        onShowReviewsSheet,
        onToggleAccordion,
        onBannerUrlClicked,
        localeDataProvider,
        onFitSelectionChanged,
        onShowFitSheet,
        onColorSelectionChanged,
        onShowColorSheet,
        onTertiaryAction,
        onVisibleItem,
        onAddToBagClick,
        canShowStickyButton,
        onSummaryLoaded,
        onShowSizeGuideSheet,
        onShowSizeSheet,
        onShowSplitSizeSheet,
        onSplitSizeSelectionChanged,
        onCoordSelected,
        openShareAnalyticsEvent,
        onSecondaryAction,
        onItemLaidOut,
        loadSolriTia,
        onTogglePriceHistory,
        onTermsClicked,
        onCategoryPillClicked,
        onToggleCareAndFabric,
        onTaglineVisible)

    // themeSpec becomes contentPadding, so the first and last items are inset while scrolled items
    // still draw across the padded edges.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = themeSpec,
        content = content
    )
}
