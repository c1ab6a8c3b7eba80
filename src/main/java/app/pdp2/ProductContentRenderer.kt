/*
 * Renders one entry of a product page's state list by matching its PdpState type and calling the
 * composable for that section, from inside a lazy list item (the LazyItemScope argument). The
 * constructor gathers every callback the sections need, and invoke reads items[position] and
 * passes that state's fields plus the relevant callbacks straight through. For several sections
 * the callbacks are first wrapped in small action objects held with remember, so a recomposition
 * reuses the same object until one of its keys changes. States with no branch in the when block
 * emit nothing.
 */
package app.pdp2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.accordion2.AccordionSection
import app.bundle.ui.BundleContent
import app.countdown2.showCountdownTimer
import app.pdp.countdown.PromoCountdownBanner
import app.pdp.fit.FitListView
import app.compose2.PdpImagePager
import app.pdp.state.PdpState
import app.pdp.summary.ContentViewSummarySection
import app.pdp.tagline.TaglineSizeRoot
import app.pdp.ui3.ExpandableSection
import app.product.SizeList
import app.product.SizeOptionList
import app.product.ShareItemButton
import app.product.InlineWebView
import app.product.showSplitSizeSection
import app.review.ProductReviewItem
import app.slider.DividerComposable
import app.tabs.showCoordinates
import app.theme.ThemeUtils.LocalPalette
import app.media.player.ListenerCallback
import banner.showAccordionBanner
import color.picker.ColorList
import dialogs.RecommendationsSection
import productdisclaimer.ProductDisclaimer
import product.ui.item.ProductItemContent
import app.pdp.state.CategoryPills
import app.terms.DeliveryBanner
import app.model.MarkdownType
import app.model.RecommendationTracking
import uk.co.welnevio.android.R

// PDP main content renderer
class ProductContentRenderer(
    private val items: List<PdpState>,
    private val contentPadding: PaddingValues,
    private val onBannerClick: (ButtonState?) -> Unit,
    private val onBannerDismiss: (Boolean?) -> Unit,
    private val onCtaClick: () -> Unit,
    private val onSectionAction: () -> Unit,
    private val onItemSelected: (String) -> Unit,
    private val onBannerAction: () -> Unit,
    private val onLinkClick: (TncModel?, String?, String) -> Unit,
    private val analytics: AnalyticsManager,
    private val onReviewClick: (Item) -> Unit,
    private val onRatingSelected: (Item) -> Unit,
    private val onCouponSelected: (Coupon) -> Unit,
    private val onCouponCopied: (Coupon) -> Unit,
    private val onExpandClick: () -> Unit,
    private val onMediaSelected: (MetaData) -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onSpecSelected: (String) -> Unit,
    private val onSellerClick: (Boolean) -> Unit,
    private val onSizeChanged: (String?, Item?) -> Unit,
    private val onVariantSelected: (String) -> Unit,
    private val onOptionSelected: (Int, String, Int?) -> Unit,
    private val onQuantityChanged: (String?, String?) -> Unit,
    private val onLinkOpened: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onReviewsOpened: () -> Unit,
    private val contentItems: List<PdpState>,
    private val rowRenderer: LazyItemRenderer,
    private val onSortChanged: (Boolean) -> Unit,
    private val onPromoDismiss: () -> Unit,
    private val onCountdownFinished: () -> Unit,
    private val onGalleryClick: (
        items: List<PdpState>,
        selectedPos: Int,
        promoBannerType: PromoBannerType?
    ) -> Unit,
    private val onShareClick: () -> Unit,
    private val onTabSelected: (FilterTabClickState, Int) -> Unit
) {

    // Emits the composable for the state at position; position must lie within items, otherwise
    // List.get throws IndexOutOfBoundsException. Each call draws from items only, except the
    // JalviVo branch, which also reads contentItems.
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // The when is exhaustive through its empty else, so an unmatched state type produces an
        // empty item rather than an error.
        when(val pdpState = items[position]) {
            is PdpState.ImagePager ->
                PdpImagePager(
                    mediaItems = pdpState.imagePagerData,
                    contentPadding = contentPadding,
                    onBannerClick = onBannerClick,
                    onBannerDismiss = onBannerDismiss,
                    onCtaClick = onCtaClick
                )
            is PdpState.ProductSummary -> {
                // Keyed on both callbacks and the state itself, so a new summary state that is not
                // equal to the previous one rebuilds the PriceAction and it never holds stale
                // data.
                val actions = remember(onSectionAction, onItemSelected, pdpState) {
                    PriceAction(
                        onSectionAction,
                        onItemSelected,
                        pdpState
                    )
                }
                ContentViewSummarySection(
                    summaryState = pdpState,
                    actions = actions
                )
            }
            is PdpState.CmsBanners -> showAccordionBanner(
                modifier = Modifier.testTag("PDP_BANNER_CONTAINER"),
                isExpanded = pdpState.isExpanded,
                uiState = pdpState.cmsAccordionUiState,
                onBannerAction = onBannerAction,
                onLinkClick = onLinkClick,
                analytics = analytics
            )
            is PdpState.FitSelector -> {
                // The fit section shares onReviewClick and onRatingSelected with the bundle
                // section below, so both report through the same two handlers.
                FitListView(
                    fitSize = pdpState,
                    onReviewClick = onReviewClick,
                    onRatingSelected = onRatingSelected
                )
            }
            is PdpState.ColorSelector -> {
                // Colour rows reuse the coupon callbacks, the same pair passed to BundleContent.
                ColorList(pdpState, onCouponSelected, onCouponCopied)
            }
            is PdpState.ProductDescription -> {
                // The title is resolved from a string resource id at composition time, so the
                // state holds only the id.
                ExpandableSection(
                    title = stringResource(pdpState.titleResId),
                    description = pdpState.body,
                    items = pdpState.extras,
                    isExpanded = pdpState.isExpanded,
                    onClick = onExpandClick,
                    icons = pdpState.logos,
                    tables = pdpState.links,
                    onMediaClick = onMediaSelected
                )
            }
            is PdpState.SizeSelector -> {
                // Keyed only on onSpecSelected, because the wrapper depends on nothing from the
                // state; it survives every recomposition while that callback is unchanged.
                val onSizeSelected = remember(onSpecSelected) {
                    ListenerCallback(onSpecSelected, 1)
                }
                // onCtaClick is the same handler given to the image pager, so the add action here
                // and the pager's CTA reach the same callback.
                SizeList(
                    product = pdpState.product,
                    isAddEnabled = pdpState.isAddEnabled,
                    isPersonalised = pdpState.isPersonalised,
                    sizeGuideAvailable = pdpState.sizeGuideAvailable,
                    buttonState = pdpState.buttonState,
                    onFavClick = onFavoriteClick,
                    onAddClick = onCtaClick,
                    showButton = pdpState.showButton,
                    onSizeClick = onSizeSelected,
                    isLoading = pdpState.isLoading,
                    isInWishlist = pdpState.isInWishlist,
                    isBackInStock = pdpState.isBackInStock,
                    isStoreStock = pdpState.isStoreStock,
                    isBliClubOpted = pdpState.isBliClubOpted,
                    itemNumber = pdpState.itemNumber,
                    selectedSizePos = pdpState.selectedSizePos,
                    isClubCardEnabled = pdpState.isClubCardEnabled
                )
            }
            is PdpState.InlineWebContent -> {
                // The inline web content is driven by the state's recommendationsUiState.
                val bottomSheetState = pdpState.recommendationsUiState
                // Both the dismiss and click wrappers are built from the one onSellerClick
                // callback, each remembered separately with that callback as its only key.
                val onDismiss = remember(onSellerClick) {
                    WebViewDismissAction(onSellerClick)
                }
                val onWidgetClick = remember(onSellerClick) {
                    WebViewClickAction(onSellerClick)
                }
                InlineWebView(
                    uiState = bottomSheetState,
                    bottomSheetDismiss = onDismiss,
                    onWidgetClick = onWidgetClick
                )
            }
            is PdpState.ItemCode -> {
                ProductItemContent(productId = pdpState.itemNumber)
            }
            is PdpState.SizeOptions -> {
                // The size click wrapper depends only on onSizeChanged, while the option change
                // wrapper also captures the state and is rebuilt when the state changes.
                val onSizeClick = remember(onSizeChanged) { SizeOptionClick(onSizeChanged) }
                val onOptionChange = remember(onVariantSelected, pdpState) {
                    SizeOptionChange(onVariantSelected, pdpState)
                }
                SizeOptionList(
                    sizes = pdpState.sizes,
                    sizeGuideAvailable = pdpState.sizeGuideAvailable,
                    selectedSizePos = pdpState.selectedSizePos,
                    isPersonalised = pdpState.isPersonalised,
                    onSizeClick = onSizeClick,
                    onOptionChange = onOptionChange
                )
            }
            is PdpState.SplitSizeSelector -> {
                // Three wrappers feed the split size section: onSizeChanged and onQuantityChanged
                // are wrapped on their own, and onOptionSelected is paired with the current state,
                // so only that one is keyed on pdpState.
                val onItemSelect = remember(onSizeChanged) { SizeSelectionAction(onSizeChanged) }
                val onSizeSelectS = remember(onOptionSelected, pdpState) {
                    SplitSizeAction(onOptionSelected, pdpState)
                }
                val alteration = remember(onQuantityChanged) { SplitSizeChange(onQuantityChanged) }
                // The first five arguments are positional and must stay in this order: size list,
                // selected sizes, chip limit, size guide flag, size options.
                showSplitSizeSection(
                    pdpState.splitSizesList,
                    pdpState.selectedSizes,
                    pdpState.chipLimit,
                    pdpState.sizeGuideAvailable,
                    pdpState.sizeOptions,
                    onItemSelected = onItemSelect,
                    onSizeSelected = onSizeSelectS,
                    onAlterationSave = alteration
                )
            }
            is PdpState.Coords -> {
                // Coordinate link taps go to onLinkOpened, which no other branch uses.
                showCoordinates(
                    coords = pdpState.coords,
                    selectedCoordPos = pdpState.selectedCoordPos,
                    onLinkClick = onLinkOpened
                )
            }
            is PdpState.ProductDisclaimer -> ProductDisclaimer.content(pdpState.description)
            is PdpState.ShareItem -> ShareItemButton(pdpState.url, onRetry, null)

            is PdpState.Reviews -> {
                // The reviews row title comes from a fixed string resource, not from the state.
                val label = stringResource(R.string.reviews)
                // Keyed on the state as well as the callbacks, so the action is rebuilt from the
                // latest reviews state.
                val onReviewSelected = remember(onReviewsOpened, onItemSelected, pdpState) {
                    ReviewsAction(
                        onReviewsOpened,
                        onItemSelected,
                        pdpState
                    )
                }
                ProductReviewItem(modifier = null, title = label, onClick = onReviewSelected)
            }
            is PdpState.JalviVo -> {
                // Looks in contentItems, not items, for the summary; singleOrNull yields null when
                // there are zero or two or more summaries, so with two ProductSummary entries the
                // style falls back to MarkdownType.None.
                val summary: PdpState.ProductSummary? = contentItems.filterIsInstance<PdpState.ProductSummary>().singleOrNull()
                val style = summary?.markdownStyleV2 ?: MarkdownType.None
                // A full-width divider of thickness 1 in the palette's divider colour is drawn
                // above the section only when displayMode is FIRST_ONLY; in any other mode the
                // recommendations are drawn without it.
                if(pdpState.displayMode == RecommendationTracking.FIRST_ONLY) {
                    DividerComposable(Modifier.fillMaxWidth(1f), 1, LocalPalette.current.dividerColor)
                }
                val recommendations = pdpState.recommendationsUiState
                // Keyed on rowRenderer and the state, so a new renderer or new recommendations
                // state gives a fresh action object.
                val onRecommendationClick = remember(rowRenderer, pdpState) {
                    RecommendationsAction(rowRenderer, pdpState)
                }
                // onSortChanged is wrapped and handed to the section's onGalleryClick parameter.
                val onRecommendationAction = remember(onSortChanged) {
                    RecommendationsClick(onSortChanged)
                }
                RecommendationsSection(
                    recommendations = recommendations,
                    onItemClick = onRecommendationClick,
                    onGalleryClick = onRecommendationAction,
                    prodState = style
                )
            }
            is PdpState.CountdownTimer -> {
                // Both the timer's state and its action object come from the PdpState itself; only
                // the dismiss callback comes from this renderer.
                showCountdownTimer(
                    uiState = pdpState.uiState,
                    uiAction = pdpState.uiAction,
                    onDismiss = onPromoDismiss
                )
            }
            is PdpState.PromoCountdown -> {
                // onCountdownFinished is also handed to DeliveryBanner, so both sections report to
                // that one callback.
                PromoCountdownBanner(
                    modifier = Modifier.testTag("PDP_COUNTDOWN_TIMER_CONTAINER"),
                    uiState = pdpState.uiState,
                    onFinished = onCountdownFinished
                )
            }
            is PdpState.CategoryPills -> {
                // The pills receive onGalleryClick, whose signature takes a state list, a selected
                // position and an optional promo banner type.
                CategoryPills(modifier = null, categoryPills = pdpState.categoryPills, onItemClick = onGalleryClick)
            }
            is PdpState.BundledItems -> {
                // All arguments are positional, so their order must match BundleContent's
                // parameter list; onSizeChanged, onVariantSelected and onItemSelected are passed
                // unwrapped here, unlike in the size branches above.
                BundleContent(Modifier, pdpState.bundledItems, onSectionAction, onReviewClick, onCouponSelected, onRatingSelected, onCouponCopied, onSizeChanged, onVariantSelected, onItemSelected)
            }
            is PdpState.CareAndFabric -> AccordionSection(pdpState, onShareClick)
            is PdpState.DeliveryBanner -> DeliveryBanner(pdpState, onCountdownFinished)
            is PdpState.Tagline -> {
                // A tagline renders only when its position string equals "pdp"; for any other
                // value, including an empty string, this item draws nothing.
                if (pdpState.position == "pdp") {
                    // Remembered inside the if, so the wrapper exists only while the tagline is
                    // shown and is rebuilt if the position switches back to "pdp".
                    val taglineAction = remember(onSizeChanged) {
                        TaglineAction(
                            onSizeChanged
                        )
                    }
                    // Pill taps go straight to onTabSelected with its tab state and index, without
                    // a wrapper.
                    TaglineSizeRoot(
                        state = pdpState,
                        actions = taglineAction,
                        onPillClicked = onTabSelected
                    )
                }
            }
            else -> {}
        }
    }
}
