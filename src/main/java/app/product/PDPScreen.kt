package app.product

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.pdp.state.SheetAction
import app.pdp.state2.RecommendationsState
import app.sizeguide.data.RecommendationItemActionDelegate
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accordion2.AccordionSection
import app.components.RemoteImage
import app.countdown2.showCountdownTimer
import app.dranoto.PdpEventHandler
import app.pdp.model.PdpState
import app.pdp.pricehistory.PriceHistoryList
import app.pdp.state.PdpState.Tagline
import app.pdp.state2.SheetState
import app.pdp.state2.SizeGuideState
import app.quickadd.QuickBuyJalviVoRoot
import app.sizeguide2.SizeGuideTable
import app.terms.DeliveryBanner
import app.ui.buttons.FavouriteIconButton
import app.ui.design.isRailLayout
import color.picker.ColorSwatchItem
import kotlinx.collections.immutable.toPersistentList
import pricing.local.Color
import pricing.local.Fit
import uk.co.welnevio.android.R
import app.pdp.state.PdpState as PdpComponent

/** The product page: its state under an optional title bar, and the option, size-guide or quick buy sheet. */
@Composable
fun PDPScreen(modifier: Modifier, paddingValues: PaddingValues, viewModel: PdpEventHandler) {
    val state by viewModel.state.collectAsState()
    val sheet by viewModel.sheetState.collectAsState()
    val sizeGuideState by viewModel.sizeGuideUiState.collectAsState()
    val isSizingGuideAvailable by viewModel.isSizingGuideAvailable.collectAsState()
    val details = state as? PdpState.ItemDetails
    val back = LocalOnBackPressedDispatcherOwner.current
    TopBarContainer(
        modifier, details != null, details?.productTitle.orEmpty(), details?.showShareItemInNavigation == true,
        details?.shareItemUrl.orEmpty(), ShareAnalyticsAction(viewModel),
    ) {
        PDPStateContent(
            rememberLazyListState(), viewModel, { viewModel.onShowSheet(it) },
            { back?.onBackPressedDispatcher?.onBackPressed() }, paddingValues,
        )
    }
    ComponentContent(
        sheet, sizeGuideState, isRailLayout(), viewModel::hideSheet, viewModel::onProductInformationClicked,
        { picked, _ -> pickOption(viewModel, picked) }, viewModel::startTimerEvent, isSizingGuideAvailable,
        { viewModel.getSizeGuideData(false) {} }, viewModel::onToggleFavourite, viewModel.isEarlySaleActive,
        details?.taglineSizeMenuComponent, details?.taglineSizeGuideComponent, viewModel::trackTaglineEvents,
    )
}

/** A recommended item's quick add: its quick buy goes to the page through the realm's channel of the tiles' sheet actions. */
@Composable
private fun QuickAddButton(itemNumber: String, source: String) {
    val actions = koinInject<RecommendationItemActionDelegate>()
    val scope = rememberCoroutineScope()
    TextButton({ scope.launch { actions.send(SheetAction.QuickBuy(itemNumber, source)) } }) { Text(stringResource(R.string.quick_add)) }
}

/** An option picked in a sheet goes to the view model's change of that option, then the sheet closes. */
private fun pickOption(viewModel: PdpEventHandler, picked: Any) {
    when (picked) {
        is Color -> viewModel.onColorSelectionChanged(picked)
        is Fit -> viewModel.onFitSelectionChanged(picked)
        is app.size.Size -> viewModel.onSizeSelectionChanged(picked)
    }
    viewModel.hideSheet()
}

/** The page's state: a spinner while loading, the error or unsupported message with back and reload, or the components. */
@Composable
fun PDPStateContent(
    listState: LazyListState,
    viewModel: PdpEventHandler,
    onShowSheet: (PdpComponent) -> Unit,
    onBack: () -> Unit,
    paddingValues: PaddingValues,
) {
    when (val state = viewModel.state.collectAsState().value) {
        PdpState.LoadingState -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        PdpState.ErrorState, is PdpState.UnsupportedState -> Column(
            Modifier.fillMaxSize().padding(16.dp).testTag("PDP_ERROR_MESSAGE"), horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.quick_buy_error))
            TextButton(onBack) { Text(stringResource(R.string.close_dropdown)) }
            if (state == PdpState.ErrorState) Button(viewModel::onReload) { Text(stringResource(R.string.try_again_text)) }
        }
        is PdpState.ItemDetails -> LazyColumn(Modifier.fillMaxSize(), listState, paddingValues) {
            items(state.pdpComponentList) { component -> ComponentRow(component, viewModel, onShowSheet) }
        }
    }
}

@Composable
private fun ComponentRow(component: PdpComponent, viewModel: PdpEventHandler, onShowSheet: (PdpComponent) -> Unit) {
    val row = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    when (component) {
        is PdpComponent.ImagePager -> LazyRow(Modifier.fillMaxWidth().height(320.dp)) {
            itemsIndexed(component.images) { index, image ->
                // A video's page shows its preview under the play button; a tap opens the page full screen.
                Box(Modifier.testTag("PDP_IMAGE").clickable { viewModel.onImagedTapped(index) }) {
                    RemoteImage(image.first, stringResource(R.string.add_to_bag_message_product_image_description), "PDP_IMAGE")
                    if (image.second == media.MediaType.VIDEO) app.chip.PlayButton(Modifier.align(Alignment.Center))
                }
            }
        }
        is PdpComponent.ProductSummary -> Column(row) {
            Text(component.title)
            if (component.showPrice) Text(component.formattedSalePrice ?: component.formattedPrice)
            if (component.showItemNumber) Text(component.itemNumber)
        }
        is PdpComponent.ColorSelector -> component.colorList.getOrNull(component.selectedColourPos)?.let {
            Text(it.name, row.clickable { ColorSelectedHandler(viewModel) {}(component) })
        }
        is PdpComponent.FitSelector -> component.fitList.getOrNull(component.selectedFitPos)?.let {
            Text(it.name, row.clickable { onShowSheet(component) })
        }
        is PdpComponent.SizeSelector -> Row(row) {
            val size = component.selectedSizePos?.let { component.sizeList.getOrNull(it) }
            Text(size?.name ?: stringResource(R.string.choose_size_label), Modifier.weight(1f).clickable { onShowSheet(component) })
            if (component.sizeGuideAvailable) {
                TextButton({ onShowSheet(PdpComponent.SizeGuide) }) { Text(stringResource(R.string.size_guide_label)) }
            }
        }
        is PdpComponent.SplitSizeSelector -> component.splitSizesList.keys.forEach { key ->
            Text(component.selectedSizes[key] ?: key, row.clickable { SizeSelectedHandler(viewModel) {}(component, component.sizeOptions, key) })
        }
        is PdpComponent.ProductDescription -> Text(
            component.body, row.clickable(onClick = viewModel::toggleDescription), maxLines = if (component.isExpanded) Int.MAX_VALUE else 3,
        )
        is PdpComponent.ItemCode -> product.ui.item.ProductItemContent(component.itemNumber)
        is PdpComponent.PriceHistory -> PriceHistoryList(component.isExpanded, component.priceHistory, viewModel::onTogglePriceHistory)
        is PdpComponent.DeliveryBanner -> DeliveryBanner(component, viewModel::onTermsClicked)
        is PdpComponent.CareAndFabric -> AccordionSection(component, viewModel::onToggleCareAndFabric)
        is PdpComponent.Reviews -> Text(stringResource(R.string.reviews), row.clickable { onShowSheet(component) })
        is PdpComponent.CountdownTimer -> showCountdownTimer(Modifier, component.uiState, viewModel::onTermsClicked)
        // A tile opens its product's page; with quick buy on, its Quick add opens the item's quick buy sheet.
        is PdpComponent.JalviVo -> {
            val quickBuy = (component.recommendationsUiState as? RecommendationsState.Success)?.config?.quickBuyJalviVoEnabled == true
            bagcomponents.BagRecommendations(
                false, component.recommendationsUiState, { item, title, index -> viewModel.onRecommendationsClicked(item, title, index, null) },
            ) { item, title -> if (quickBuy) QuickAddButton(item.itemNumber, title) }
        }
        is PdpComponent.InlineWebview -> InlineWebView(component.inlineWebViewState, { viewModel.onInlineWebviewSuccess(true) }, viewModel::restartInlineWebview)
        is PdpComponent.AddToBagBtn -> if (component.showButton) Row(row, verticalAlignment = Alignment.CenterVertically) {
            if (component.shouldDisplayFavourites) {
                val isFavourite by component.isFavourite.collectAsState()
                FavouriteIconButton(Modifier.padding(end = 16.dp), isFavourite = isFavourite, onClick = viewModel::onToggleFavourite)
            }
            Button(viewModel::addToBag, Modifier.weight(1f).testTag("PDP_ADD_TO_BAG"), enabled = !component.isAddingToBag) {
                Text(stringResource(R.string.btn_add_to_bag))
            }
        }
        else -> Unit
    }
}

/**
 * The open sheet: colours, fits or sizes to pick from (each pick goes to onSheetSelection with the
 * sheet), split sizes (to the sheet's own callback), the size guide, or a recommendation's quick buy sheet
 * (its product information opens through onProductInformationClicked). Dismissing it calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentContent(
    sheetState: SheetState?,
    sizeGuideState: SizeGuideState,
    isRailLayout: Boolean,
    onDismiss: () -> Unit,
    onProductInformationClicked: (String) -> Unit,
    onSheetSelection: (Any, SheetState) -> Unit,
    onStartTimer: () -> Unit,
    isSizingGuideAvailable: Boolean,
    loadSizeGuide: () -> Unit,
    onToggleFavourite: () -> Unit,
    isEarlySaleActive: Boolean,
    taglineSizeMenu: Tagline?,
    taglineSizeGuide: Tagline?,
    onTaglineVisible: (String, String) -> Unit,
) {
    val sheet = sheetState ?: return
    ModalBottomSheet(onDismiss) {
        val row = Modifier.fillMaxWidth().padding(16.dp)
        when (sheet) {
            is SheetState.ColorSheet -> sheet.colorList.forEach {
                Box(Modifier.clickable { onSheetSelection(it, sheet) }) { ColorSwatchItem(it == sheet.selectedColor, it) }
            }
            is SheetState.FitSheet -> sheet.fitList.forEach {
                Text(it.name, row.clickable { FitSelectionHandler(sheet) { state, fit -> onSheetSelection(fit, state) }(it) })
            }
            is SheetState.SizeSheet -> {
                taglineSizeMenu?.let { tagline ->
                    LaunchedEffect(tagline) { onTaglineVisible(tagline.position, tagline.text) }
                    Text(tagline.text, row)
                }
                if (isSizingGuideAvailable) TextButton(loadSizeGuide) { Text(stringResource(R.string.view_size_guide)) }
                sheet.sizeList.forEach { size ->
                    Text(size.name, row.clickable(enabled = size.isEnabled) { SizeSelectionHandler(sheet) { state, item -> onSheetSelection(item, state) }(size) })
                }
            }
            is SheetState.SplitSizeSheet -> sheet.sizeList.forEach { size ->
                Text(size.name, row.clickable(enabled = size.isEnabled) { sheet.onSizeSelected(size); onDismiss() })
            }
            SheetState.SizeGuideSheet -> SizeGuideContent(sizeGuideState, taglineSizeGuide, {
                (sizeGuideState as? SizeGuideState.Success)?.sizeGuide?.let { guide ->
                    guide.sizeGuideTables.forEach { SizeGuideTable(it, guide.switches) }
                }
            }, loadSizeGuide)
            is SheetState.QuickBuyJalviVoSheet -> QuickBuyJalviVoRoot(
                itemNumber = sheet.itemNumber, onHideSheet = onDismiss, onNumberSelected = onProductInformationClicked,
                pdpComponentsData = sheet.pdpComponents.toPersistentList(),
            )
            is SheetState.ReviewsSheet -> PdpReviewsSheet(sheet.itemNumber)
        }
    }
}

/** The size guide: loaded through onLoad when idle or failed, a spinner while loading, then content. */
@Composable
fun SizeGuideContent(
    sizeGuideState: SizeGuideState,
    tagline: Tagline?,
    content: @Composable () -> Unit,
    onLoad: () -> Unit,
) {
    if (sizeGuideState == SizeGuideState.Idle) LaunchedEffect(Unit) { onLoad() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        tagline?.let { Text(it.text) }
        when (sizeGuideState) {
            SizeGuideState.Idle, SizeGuideState.Loading -> CircularProgressIndicator()
            SizeGuideState.Error -> TextButton(onLoad) { Text(stringResource(R.string.try_again_text)) }
            is SizeGuideState.Zendesk -> Text(sizeGuideState.url)
            is SizeGuideState.Success -> content()
        }
    }
}

/**
 * The page's title bar (shown once the product is loaded) with its share button, which hands the
 * share url to the system's share sheet and reports the share; the page below it.
 */
@Composable
fun TopBarContainer(
    modifier: Modifier,
    showTitle: Boolean,
    title: String,
    showShare: Boolean,
    shareUrl: String,
    onShare: () -> Unit,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier.fillMaxSize()) {
        if (showTitle) Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            if (showShare && shareUrl.isNotEmpty()) TextButton({
                onShare()
                val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, shareUrl).setType("text/plain")
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.pdp_share)) }
        }
        content()
    }
}
