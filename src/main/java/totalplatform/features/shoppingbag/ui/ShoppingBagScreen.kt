/*
 * Draws the shopping bag screen and its scrolling list of bag items, saved-for-later items and
 * recommendations. ShoppingBagScreen picks a bag view model by realm, collects its state and the
 * save-for-later state, and starts one-time loading effects. It then hands everything to
 * ShoppingBagScreenContent. ShoppingListContent lays out a LazyColumn in a fixed order: a summary,
 * the bag items, the saved items, then recommendations. Each bag row goes from SwipeableBagItem to
 * ItemSurface to ItemContent, which picks a card by the item state's subtype. Every user action is
 * sent back to either BagViewModel or SaveForLaterViewModel, and both scroll effects share one
 * LazyListState.
 */
package totalplatform.features.shoppingbag.ui

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.consent.ConsentBucket
import app.consent.isAllowed
import notification.BagNotification
import app.product.SizeOption
import app.snackbar.SnackbarType
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.util2.LocaleDataProvider
import shoppingbag.ui.BagHeader
import bagcomponents.BagItemCard
import shoppingbag.ui.BagItemView
import bagcomponents.BagRecommendations
import bagcomponents.BagSummarySection
import shoppingbag.ui.DiscrepancyBanner
import bagcomponents.EditItemCard
import bagcomponents.EditPromotionalItemCard
import bagcomponents.GiftItemCard
import shoppingbag.ui.InfoSnackBar
import bagcomponents.PromotionalItemCard
import bagcomponents.SavedForLaterItem
import bagcomponents.SavedItemCard
import shoppingbag.ui.ShoppingBagScreenContent
import bagcomponents.bagItemTestTag
import designsystem.SwipeToRemove
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import shoppingbag.state.BagState
import totalplatform.features.shoppingbag.viewmodel.BagViewModel
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions as ItemStates
import totalplatform.features.shoppingbag.viewmodel.WelraZoBagViewModel
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel
import uk.co.welnevio.android.R

/**
 * Entry composable for the bag. It holds no UI state of its own beyond collected flows: it wires
 * the chosen BagViewModel and the SaveForLaterViewModel into ShoppingBagScreenContent and an info
 * snackbar drawn after it.
 */
@Keep
@Composable
fun ShoppingBagScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onBack: () -> Unit = {},
    saveForLaterViewModel: SaveForLaterViewModel = koinViewModel(),
) {
    // Evaluated on every recomposition. Koin returns the same view model instance for the same
    // owner and type, so the choice only changes if AppControlState.isVipRealm() changes.
    val viewModel: BagViewModel = if (AppControlState.isVipRealm()) {
        koinViewModel<WelraZoBagViewModel>()
    } else {
        koinViewModel<ShoppingBagViewModel>()
    }
    val bagState by viewModel.bagState.collectAsState()
    val uiState by saveForLaterViewModel.uiState.collectAsState()
    // Resolved here because stringResource is composable and cannot be called inside the coroutine
    // below.
    val errorString = stringResource(R.string.quick_buy_error)
    // Runs once when the screen enters composition. collect never returns while the flow is
    // active, so no step placed after it in this block would run. That is why refresh sits in a
    // separate effect.
    LaunchedEffect(Unit) {
        viewModel.listenForQuickBuyEvents()
        // Only null is ignored. Any non-null error shows the same generic quick-buy text, not the
        // error's own content.
        viewModel.errorMessage.collect { error ->
            if (error != null) {
                viewModel.showSnackbar(errorString, SnackbarType.ERROR)
            }
        }
    }
    // Runs alongside the first effect: the appear analytics are sent before refresh starts.
    LaunchedEffect(Unit) {
        viewModel.sendBagAppearAnalytics()
        viewModel.refresh()
        if (!AppControlState.isVipRealm()) {
            // Launched in the view model's scope on the IO dispatcher, so loading outlives this
            // effect and is not cancelled if the screen leaves composition. In the VIP realm saved
            // items are never loaded here.
            saveForLaterViewModel.viewModelScope.launch(Dispatchers.IO) {
                saveForLaterViewModel.loadSavedItems()
            }
        }
    }
    ShoppingBagScreenContent(modifier, contentPadding, onBack, viewModel, saveForLaterViewModel, bagState)

    // The callback's own arguments are ignored; the snackbar read from the current uiState is what
    // gets dismissed.
    InfoSnackBar(uiState.snackBar) { _, _ ->
        saveForLaterViewModel.onSnackbarDismissed(uiState.snackBar)
    }
}

/**
 * Draws one DiscrepancyBanner per notification, in list order, and all of them share one dismiss
 * callback. An empty list draws nothing.
 */
@Composable
fun NotificationBanners(
    notificationTextList: List<BagNotification>,
    onDismissBanner: () -> Unit
) {
    notificationTextList.forEach { notification ->
        DiscrepancyBanner(notification, 3f, onDismissBanner)
    }
}

/**
 * Draws the bag header above a full-width divider, on the theme's bag background.
 */
@Composable
fun BagContent(
    bagState: BagState,
    onContinueShoppingClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    Box(
        modifier = Modifier
            .background(LocalThemeColors.current.bagBackground)
    ) {
        Column(modifier = Modifier) {
            BagHeader(bagState, onContinueShoppingClicked, onCheckoutClicked, localeDataProvider)
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = LocalThemeColors.current.divider)
        }
    }
}

/**
 * Wraps a row in a full-width Surface using the item background colour. ItemContent takes
 * onItemClick before onEdit, the reverse of this signature, and the arguments are passed by
 * position. Keep the order in the call in step with ItemContent's parameters.
 */
@Composable
fun ItemSurface(
    itemState: ItemStates,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onRemove: (ItemStates) -> Unit,
    onSaveForLater: (ItemStates.Item) -> Unit,
    onEdit: (ItemStates.Item) -> Unit,
    onUpdate: (ItemStates.EditItem) -> Unit,
    onMoveToBag: (ItemStates.SavedItem) -> Unit,
    onQuantityChange: (Int, ItemStates.EditItem) -> Unit,
    onItemClick: (ItemStates) -> Unit,
    onSizeChange: (SizeOption, String, ItemStates.EditItem) -> Unit,
    onGiftOptionChange: (ShoppingBagAction) -> Unit,
    onDropDownClick: (ItemStates.EditItem, Boolean) -> Unit,
    onPromotionalClick: (String) -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = LocalThemeColors.current.itemBackground,
    ) {
        ItemContent(
            Modifier,
            itemState,
            enabled,
            onRemove,
            onSaveForLater,
            onItemClick,
            onEdit,
            onUpdate,
            onMoveToBag,
            onQuantityChange,
            onSizeChange,
            onGiftOptionChange,
            onDropDownClick,
            onPromotionalClick,
            localeDataProvider,
        )
    }
}

@Composable
fun ItemContent(
    modifier: Modifier,
    itemState: ItemStates,
    enabled: Boolean,
    onRemove: (ItemStates) -> Unit,
    onSaveForLater: (ItemStates.Item) -> Unit,
    onItemClick: (ItemStates) -> Unit,
    onEdit: (ItemStates.Item) -> Unit,
    onUpdate: (ItemStates.EditItem) -> Unit,
    onMoveToBag: (ItemStates.SavedItem) -> Unit,
    onQuantityChange: (Int, ItemStates.EditItem) -> Unit,
    onSizeChange: (SizeOption, String, ItemStates.EditItem) -> Unit,
    onGiftOptionChange: (ShoppingBagAction) -> Unit,
    onDropDownClick: (ItemStates.EditItem, Boolean) -> Unit,
    onPromotionalClick: (String) -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
    // Keyed on itemState, so a new state object rebuilds the derived value. Reads of bagItem go
    // through snapshot state, letting the card below recompose when it changes.
    val bagItem by remember(itemState) { derivedStateOf { itemState.bagItem } }
    // Chooses a card by the runtime subtype. Item, SecondaryItem, AuxiliaryItem and any other
    // state fall to the else branch and get a BagItemCard. Only PromotionalItemCard and
    // BagItemCard receive enabled, and EditPromotionalItemCard is the one card not given bagItem.
    when (itemState) {
        is ItemStates.EditItem -> {
            EditItemCard(
                modifier, bagItem, itemState, onRemove, onUpdate,
                onQuantityChange, onSizeChange, onDropDownClick, onItemClick
            )
        }
        is ItemStates.SavedItem -> {
            SavedItemCard(modifier, bagItem, itemState, onRemove, onMoveToBag, onItemClick, localeDataProvider)
        }
        is ItemStates.PromotionalItem -> {
            PromotionalItemCard(modifier, bagItem, itemState, enabled, onItemClick, onSaveForLater, onEdit, onPromotionalClick)
        }
        is ItemStates.EditPromotionalItem -> {
            EditPromotionalItemCard(
                modifier, itemState, onItemClick, onPromotionalClick, onRemove, onUpdate,
                onQuantityChange, onSizeChange, onDropDownClick
            )
        }
        is ItemStates.GiftItem -> {
            GiftItemCard(modifier, bagItem, itemState, onGiftOptionChange, onItemClick)
        }
        else -> {
            BagItemCard(modifier, bagItem, itemState, enabled, onSaveForLater, onEdit, onItemClick, onRemove)
        }
    }
}

/**
 * The no-op defaults let callers pass only the callbacks their item kinds use; onRemove and
 * onItemClick are always required.
 */
@Composable
fun SwipeableBagItem(
    itemState: ItemStates,
    modifier: Modifier,
    enabled: Boolean,
    onRemove: (ItemStates) -> Unit,
    onSaveForLater: (ItemStates.Item) -> Unit = {},
    onEdit: (ItemStates.Item) -> Unit = {},
    onUpdate: (ItemStates.EditItem) -> Unit = {},
    onMoveToBag: (ItemStates.SavedItem) -> Unit = {},
    onQuantityChange: (Int, ItemStates.EditItem) -> Unit = { _, _ -> },
    onItemClick: (ItemStates) -> Unit,
    onSizeChange: (SizeOption, String, ItemStates.EditItem) -> Unit = { _, _, _ -> },
    onGiftOptionChange: (ShoppingBagAction) -> Unit = {},
    onDropDownClick: (ItemStates.EditItem, Boolean) -> Unit = { _, _ -> },
    onPromotionalClick: (String) -> Unit = {},
    localeDataProvider: LocaleDataProvider,
) {
    // Items being edited and auto-added gifts cannot be swiped away
    val swipeEnabled = itemState is ItemStates.Item ||
        itemState is ItemStates.SavedItem ||
        itemState is ItemStates.PromotionalItem ||
        (itemState is ItemStates.GiftItem && !itemState.bagItem.isAutoAdded) ||
        itemState is ItemStates.SecondaryItem ||
        itemState is ItemStates.AuxiliaryItem
    // A completed swipe calls the same onRemove handler as the card's own remove action, with the
    // row's itemState.
    SwipeToRemove(modifier, swipeEnabled, { onRemove(itemState) }) {
        ItemSurface(
            itemState = itemState,
            enabled = enabled,
            onRemove = onRemove,
            onSaveForLater = onSaveForLater,
            onEdit = onEdit,
            onUpdate = onUpdate,
            onMoveToBag = onMoveToBag,
            onQuantityChange = onQuantityChange,
            onItemClick = onItemClick,
            onSizeChange = onSizeChange,
            onGiftOptionChange = onGiftOptionChange,
            onDropDownClick = onDropDownClick,
            onPromotionalClick = onPromotionalClick,
            localeDataProvider = localeDataProvider,
        )
    }
}

/**
 * Builds the bag list. A summary sits at index 0, the bag items follow, then saved items, and
 * recommendations come last. Two effects move scrollState: one returns to the top once, the other
 * jumps to the saved section.
 */
@Composable
fun ShoppingListContent(
    viewModel: BagViewModel,
    saveForLaterViewModel: SaveForLaterViewModel,
    contentPadding: PaddingValues,
    bagState: BagState,
    scrollState: LazyListState,
    localeDataProvider: LocaleDataProvider
) {
    val savedItems by saveForLaterViewModel.savedItems.collectAsState()
    val uiState by saveForLaterViewModel.uiState.collectAsState()
    val creditBannerImageUiState by viewModel.creditBannerImageUiState.collectAsState()
    val jalviVoUiState by viewModel.jalviVoUiState.collectAsState()
    // rememberSaveable keeps the once-only scroll-to-top from repeating after the state is
    // restored. The saved-items jump flag below uses plain remember, since it is reset right after
    // use.
    var hasScrolledToTop by rememberSaveable { mutableStateOf(false) }
    val additionalBagInformation by viewModel.additionalBagInformation.collectAsState()
    val cmsCreditBannerPageId by viewModel.cmsCreditBannerPageId.collectAsState()
    var scrollToSavedItems by remember { mutableStateOf(false) }
    val creditBannerLoaded by viewModel.creditBannerLoaded.collectAsState()
    val shouldShowNextAds by viewModel.shouldShowNextAds.collectAsState()

    // Once the credit banner has loaded, bring the list back to the top the first time it is scrolled away
    LaunchedEffect(creditBannerLoaded, hasScrolledToTop) {
        // Setting hasScrolledToTop restarts this effect, and the restarted run stops here, so the
        // jump back to the top happens at most once.
        if (hasScrolledToTop) {
            return@LaunchedEffect
        }
        if (!creditBannerLoaded) {
            return@LaunchedEffect
        }
        // Waits until the list has been scrolled past the summary item, then jumps back to index
        // 0. If a key changes first, the wait is cancelled along with the effect.
        snapshotFlow { scrollState.firstVisibleItemIndex }
            .filter { it > 0 }
            .first()
        scrollState.scrollToItem(0)
        hasScrolledToTop = true
    }

    // Jumps past the bag items to the saved-for-later section
    LaunchedEffect(scrollToSavedItems) {
        if (!scrollToSavedItems) {
            return@LaunchedEffect
        }
        // Index 0 is the summary and indexes 1 to n are the n bag items, so n + 1 is the first
        // saved item. With 3 bag items the jump goes to index 4. With no saved items that index is
        // the recommendations row.
        scrollState.scrollToItem(bagState.items.size + 1)
        // Resetting the key lets a later tap set it to true again. Without the reset the key would
        // stay true and the effect would not rerun.
        scrollToSavedItems = false
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState,
        contentPadding = contentPadding,
    ) {
        item {
            BagSummarySection(
                bagState,
                viewModel,
                additionalBagInformation,
                localeDataProvider,
                cmsCreditBannerPageId,
                { scrollToSavedItems = true },
                creditBannerImageUiState,
                viewModel::closeBanner,
            )
        }
        // LazyColumn keys must be unique across the whole list, including the saved items added
        // below; a repeated key throws at runtime. The remove handler sends SavedItem to the
        // save-for-later model, GiftItem to removeGiftItem, and the other listed kinds to
        // removeItem; anything else is ignored.
        items(bagState.items, key = { it.key }) { itemState ->
            BagItemView(itemState)
            SwipeableBagItem(
                itemState = itemState,
                modifier = Modifier
                    .testTag(bagItemTestTag(itemState))
                    .fillMaxWidth()
                    .animateItem(),
                enabled = uiState.enabled,
                onRemove = {
                    when (itemState) {
                        is ItemStates.Item,
                        is ItemStates.EditItem,
                        is ItemStates.PromotionalItem,
                        is ItemStates.EditPromotionalItem,
                        is ItemStates.SecondaryItem,
                        is ItemStates.AuxiliaryItem -> viewModel.removeItem(itemState)
                        is ItemStates.SavedItem -> saveForLaterViewModel.removeSavedItem(itemState)
                        is ItemStates.GiftItem -> viewModel.removeGiftItem(itemState)
                        else -> {}
                    }
                },
                onSaveForLater = {
                    if (!isAllowed(saveForLaterViewModel.consentManager, ConsentBucket.CoreAppFunctionality)) {
                        // Without core functionality consent the item is not saved; only the
                        // consent prompt is shown.
                        saveForLaterViewModel.viewModelScope.launch {
                            saveForLaterViewModel.showConsentRequired()
                        }
                    } else {
                        // The save runs on IO in the view model's scope. The tracking call below
                        // fires at once, without waiting for the save to finish.
                        saveForLaterViewModel.viewModelScope.launch(Dispatchers.IO) {
                            saveForLaterViewModel.saveItemForLater(it)
                        }
                        saveForLaterViewModel.analytics.trackSaveForLater(it)
                    }
                },
                onEdit = { viewModel.editItem(it) },
                onUpdate = { viewModel.updateItem(it) },
                onQuantityChange = { quantity, item -> viewModel.changeQuantity(item, quantity) },
                onItemClick = { viewModel.onItemClick(it) },
                onSizeChange = { option, size, item -> viewModel.changeSize(item, size, option) },
                onGiftOptionChange = {
                    when (it) {
                        // Uses the row's itemState from the enclosing items block; the action only
                        // decides between adding and removing.
                        ShoppingBagAction.AddToBag -> viewModel.addGiftItem(itemState)
                        ShoppingBagAction.Remove -> viewModel.removeGiftItem(itemState)
                    }
                },
                onDropDownClick = viewModel::onDropDownClicked,
                onPromotionalClick = viewModel::onPromotionalItemClick,
                localeDataProvider = localeDataProvider,
            )
        }
        // Saved-for-later rows come after all bag rows, which is what the jump to
        // bagState.items.size + 1 relies on.
        items(savedItems, key = { it.key }) { itemState ->
            SavedForLaterItem(
                itemState,
                uiState.enabled,
                { saveForLaterViewModel.removeSavedItem(it) },
                { it: ItemStates.SavedItem ->
                    val bagItem = it.bagItem
                    // bagItem is read before launching, so the IO work uses the item as it was
                    // when tapped. The move-to-bag tracking is sent without waiting for the move
                    // to finish.
                    saveForLaterViewModel.viewModelScope.launch(Dispatchers.IO) {
                        saveForLaterViewModel.moveItemToBag(bagItem)
                    }
                    saveForLaterViewModel.analytics.trackMoveToBag(it)
                },
                { viewModel.onItemClick(it) },
                viewModel.localeDataProvider,
            )
        }
        // The last row of the list, after every bag row and saved row.
        item {
            BagRecommendations(shouldShowNextAds, jalviVoUiState)
        }
    }
}
