package totalplatform.feature.favourites.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import app.favourites4.FavouriteWarningType
import app.favourites4.showFavouriteWarning
import kotlinx.coroutines.flow.Flow
import melvavex.models.Favourite
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import totalplatform.feature.favourites.viewmodel.FavouritesViewState
import uk.co.welnevio.android.R

/**
 * The favourites page for each view state: a spinner while loading, the error, empty, disabled
 * and consent states, or the list under its warning (sign in, list full). Each favourite shows its
 * image (tapping it opens the PDP where that is allowed), name and price, its size (tapping opens
 * the size sheet), an add to bag button (which also asks for the size) and remove. While greyed
 * out the page is dimmed.
 */
@Composable
fun FavouritesLayout(
    items: List<Favourite>,
    sheetState: FavouritesViewModel.SheetState,
    maxItems: Int,
    isGreyedOut: Boolean,
    uiState: FavouritesViewState,
    isUserLoggedInFlow: Flow<Boolean>,
    onBack: () -> Unit,
    favouriteNotificationResultFlow: Flow<FavouriteWarningType>,
    onRemoveItem: (Favourite) -> Unit,
    onFavouriteItemClicked: (Favourite) -> () -> Unit,
    onSizeSelectorTapped: (Favourite) -> Unit,
    getFavouritesImagePath: (String) -> String,
    isAddToCartEnabled: Boolean,
    launchConsentPopup: () -> Unit,
) {
    val warning by favouriteNotificationResultFlow.collectAsState(FavouriteWarningType.NONE)
    val signedIn by isUserLoggedInFlow.collectAsState(false)
    Column(Modifier.fillMaxSize().alpha(if (isGreyedOut) 0.5f else 1f)) {
        when (uiState) {
            FavouritesViewState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            FavouritesViewState.Error -> ErrorMessage()
            FavouritesViewState.Disabled -> EmptyState()
            FavouritesViewState.EmptyList, FavouritesViewState.EmptyListWelraZo ->
                Box(Modifier.fillMaxSize(), Alignment.Center) { Text(stringResource(R.string.favourites_empty)) }
            is FavouritesViewState.FeatureUnavailable -> Column(
                Modifier.fillMaxSize().padding(16.dp),
                Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally,
            ) {
                Text(stringResource(uiState.titleRes))
                Text(stringResource(uiState.messageRes))
                Button(onClick = launchConsentPopup) { Text(stringResource(uiState.actionLabelRes)) }
            }
            FavouritesViewState.Success, FavouritesViewState.SuccessWelraZo -> {
                if (warning != FavouriteWarningType.NONE) {
                    // Signing in starts from the warning while signed out.
                    showFavouriteWarning(
                        Modifier.fillMaxWidth().clickable(enabled = !signedIn, onClick = onBack),
                        warning,
                        uiState == FavouritesViewState.SuccessWelraZo,
                    )
                }
                LazyColumn(Modifier.fillMaxSize().testTag("FAVOURITES_LIST")) {
                    items(items.take(maxItems), key = { it.identifier() }) { favourite ->
                        FavouriteRow(favourite, onRemoveItem, onFavouriteItemClicked, onSizeSelectorTapped, getFavouritesImagePath, isAddToCartEnabled)
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun FavouriteRow(
    favourite: Favourite,
    onRemoveItem: (Favourite) -> Unit,
    onFavouriteItemClicked: (Favourite) -> () -> Unit,
    onSizeSelectorTapped: (Favourite) -> Unit,
    getFavouritesImagePath: (String) -> String,
    isAddToCartEnabled: Boolean,
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(16.dp)) {
        RemoteImage(
            url = getFavouritesImagePath(favourite.itemNumber),
            contentDescription = favourite.title,
            failureTag = "favourite",
            modifier = Modifier.size(96.dp).clickable(onClick = onFavouriteItemClicked(favourite)),
        )
        Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp)) {
            Text(favourite.title ?: favourite.itemDescription)
            Text(favourite.price.orEmpty())
            TextButton(onClick = { onSizeSelectorTapped(favourite) }) {
                Text(favourite.selectedSize?.size ?: stringResource(R.string.choose_size_label))
            }
            Button(onClick = { onSizeSelectorTapped(favourite) }, enabled = favourite.isTradeable && isAddToCartEnabled) {
                Text(stringResource(R.string.favourites_add_to_bag))
            }
            TextButton(onClick = { onRemoveItem(favourite) }) { Text(stringResource(R.string.favourites_remove)) }
        }
    }
}
