package totalplatform.feature.favourites.screens

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.favourites.FavouritesResumeObserver
import app.favourites4.FavouriteWarningType
import app.favourites4.showSizeSelectorSheet as SizeSelectorSheet
import flowstate.collectStateFromFlow
import kotlinx.coroutines.flow.Flow
import locale.LocaleDataProvider
import org.koin.androidx.compose.koinViewModel
import app.chip.SheetLayout
import melvavex.models.Favourite.SizeOption
import app.theme.ThemeUtils.LocalPalette
import melvavex.models.Favourite
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import totalplatform.feature.favourites.viewmodel.FavouritesViewState
import uk.co.welnevio.android.R

/**
 * Main Favourites screen. Collects the ViewModel state via [collectStateFromFlow]
 * and composes [FavouritesContent].
 *
 * @param viewModel ViewModel providing state and actions. Injected via [koinViewModel] (Koin).
 * @param onBack Callback when the user taps the back arrow.
 */
@Keep
@Composable
fun FavouritesScreen(
    viewModel: FavouritesViewModel = koinViewModel(),
    onBack: () -> Unit = {},
) {
    // Each collected value is read by delegation, so any new emission recomposes this screen with
    // the latest state.
    val uiState by collectStateFromFlow(viewModel.uiState)
    val favourites by collectStateFromFlow(viewModel.favourites)
    val sheetState by collectStateFromFlow(viewModel.sheetState)
    val addToCartEnabled by collectStateFromFlow(viewModel.isAddToBagEnabled)
    // This is the key of the effect below, so a new lifecycle owner disposes the old registration
    // and registers again.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the observer attached to the screen's lifecycle while the screen is composed
    DisposableEffect(lifecycleOwner) {
        // A fresh observer is made on each run, and this same instance goes to the disposable, so
        // removal targets exactly the observer added here.
        val observer = FavouritesResumeObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // This is returned as the effect's result; it removes the observer when the screen leaves
        // composition or before the effect re-runs for a new owner.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    FavouritesContent(
        viewState = uiState,
        items = favourites,
        sheetState = sheetState ?: FavouritesViewModel.SheetState.None,
        onRemoveItem = viewModel::onRemoveItem,
        getFavouritesImagePath = viewModel::favouritesImagePath,
        maxItems = viewModel.maxFavouritesCount,
        favouriteNotificationResultFlow = viewModel.displayNotificationType,
        isUserLoggedInFlow = viewModel.isSignedIn,
        onFavouriteItemClicked = { viewModel.onImageClicked(it) ?: {} },
        onBack = onBack,
        onSizeSelectorTapped = viewModel::onSizeSelectorTapped,
        onSizeSelected = viewModel::onSizeSelectionChanged,
        onAddToCartClicked = viewModel::onSizeSelectionAdded,
        hideSheet = viewModel::hideSheet,
        isAddToCartEnabled = addToCartEnabled,
        launchConsentPopup = viewModel::launchConsentPopup,
        localeDataProvider = viewModel.localeDataProvider
    )
}

/**
 * Sheet content for size selection.
 * Rendered only when [sheetState] is [FavouritesViewModel.SheetState.SizeSheetState].
 * The sheet is driven by [SizeSelectorSheet]; dismissal is handled via [hideSheet].
 *
 * @param sheetState Current sheet state (size options, selection, Add to Bag enabled).
 * @param fullHeight When false, the sheet is limited to 90% of the available height.
 * @param onSizeSelected Callback when the user selects a size.
 * @param onAddToBagClicked Callback when the user taps Add to Bag.
 * @param hideSheet Callback to hide the sheet.
 */
@Composable
fun SizeSheet(
    sheetState: FavouritesViewModel.SheetState,
    fullHeight: Boolean,
    hideSheet: () -> Unit,
    onSizeSelected: (FavouritesViewModel.SheetState, SizeOption) -> Unit,
    onAddToBagClicked: (FavouritesViewModel.SheetState, SizeOption) -> Unit,
) {
    // When not full height, the sheet takes 90% of the available height, e.g. 800 px available
    // gives 720 px.
    val modifier = (if (!fullHeight) Modifier.fillMaxHeight(0.9f) else Modifier)
        .background(LocalPalette.current.backgroundColor())
    // Only render the Sheet composable for the SizeSheetState
    if (sheetState is FavouritesViewModel.SheetState.SizeSheetState) {
        val sizeList = sheetState.sizeList
        // A null selectedSizePos means no size is selected; otherwise it must be a valid index
        // into sizeList.
        val selectedSizeOption = sheetState.selectedSizePos?.let { sheetState.sizeList[it] }
        val isAddToCartEnabled = sheetState.isAddToBagEnabled
        // The callbacks capture this sheetState, so the caller receives the state the chosen
        // option came from.
        SizeSelectorSheet(
            modifier,
            sizeList,
            selectedSizeOption,
            hideSheet,
            onSizeSelectionAdded = { size -> onAddToBagClicked(sheetState, size) },
            onSizeSelectionChanged = { size -> onSizeSelected(sheetState, size) },
            isVisible = isAddToCartEnabled
        )
    }
}

/**
 * Full screen message with [R.string.favourites_error].
 */
@Composable
fun ErrorMessage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.favourites_error),
            color = LocalPalette.current.textColor(),
        )
    }
}

/**
 * Empty full screen placeholder.
 */
@Composable
fun EmptyState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
    }
}

/**
 * Renders [FavouritesLayout] inside [SheetLayout], with [SizeSheet] as the sheet content.
 *
 * @param viewState From VM uiState.
 * @param items From VM flow.
 * @param sheetState From VM flow; passed to [SizeSheet].
 * @param getFavouritesImagePath (path) -> URL string.
 * @param maxItems Max favourites count.
 * @param favouriteNotificationResultFlow Notification type flow.
 * @param isUserLoggedInFlow Signed-in state.
 */
@Composable
fun FavouritesContent(
    viewState: FavouritesViewState,
    items: List<Favourite>,
    sheetState: FavouritesViewModel.SheetState,
    onRemoveItem: (Favourite) -> Unit,
    getFavouritesImagePath: (String) -> String,
    maxItems: Int,
    favouriteNotificationResultFlow: Flow<FavouriteWarningType>,
    isUserLoggedInFlow: Flow<Boolean>,
    onFavouriteItemClicked: (Favourite) -> () -> Unit,
    onBack: () -> Unit,
    onSizeSelectorTapped: (Favourite) -> Unit,
    onSizeSelected: (Favourite, Favourite.SizeOption) -> Unit,
    onAddToCartClicked: (Favourite, Favourite.SizeOption) -> Unit,
    hideSheet: () -> Unit,
    isAddToCartEnabled: Boolean,
    launchConsentPopup: () -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Greys out only for Disabled and for a state equal to FeatureUnavailable(0).
    val shouldGreyOut = viewState == FavouritesViewState.Disabled || viewState == FavouritesViewState.FeatureUnavailable(0)
    val modifier = Modifier.background(LocalPalette.current.backgroundColor(), RectangleShape)
    val scrimColor = LocalPalette.current.scrimColor()
    // SheetLayout gets the outer hideSheet, while the sheet content is given SheetLayout's own
    // hide lambda.
    SheetLayout(
        modifier = modifier,
        hideSheet = hideSheet,
        sizeSheet = { hide ->
            SizeSheet(
                sheetState = sheetState,
                fullHeight = LocalConfiguration.current.screenWidthDp >= 600,
                hideSheet = hide,
                onSizeSelected = { state, size ->
                    if (state is FavouritesViewModel.SheetState.SizeSheetState) {
                        // The state is checked again because the callback takes any SheetState;
                        // the cast throws if the chosen option is not a Favourite.Size.
                        state.favourite?.let { onSizeSelected(it, size as Favourite.SizeOption) }
                    }
                },
                onAddToBagClicked = { state, size ->
                    if (state is FavouritesViewModel.SheetState.SizeSheetState) {
                        // Same rule as size selection: only SizeSheetState reaches the callback,
                        // and the option must be a Favourite.Size.
                        state.favourite?.let { onAddToCartClicked(it, size as Favourite.SizeOption) }
                    }
                },
            )
        },
        scrimColor = scrimColor,
        content = {
            FavouritesLayout(
                items = items,
                sheetState = sheetState,
                maxItems = maxItems,
                isGreyedOut = shouldGreyOut,
                uiState = viewState,
                isUserLoggedInFlow = isUserLoggedInFlow,
                onBack = onBack,
                favouriteNotificationResultFlow = favouriteNotificationResultFlow,
                onRemoveItem = onRemoveItem,
                onFavouriteItemClicked = onFavouriteItemClicked,
                onSizeSelectorTapped = onSizeSelectorTapped,
                getFavouritesImagePath = getFavouritesImagePath,
                isAddToCartEnabled = isAddToCartEnabled,
                launchConsentPopup = launchConsentPopup,
            )
        },
    )
}
