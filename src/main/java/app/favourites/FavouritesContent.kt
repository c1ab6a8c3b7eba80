/*
 * Lays out the favourites screen as a column, with a footer that summarises the list above a body
 * that cross-fades whenever the view state changes. The list, the layout flags and every callback
 * come in as parameters and pass unchanged to the footer and body composables. The function keeps
 * no state of its own. The caller owns the list, the scroll and sheet state flows, and handles
 * each click, edit and search event.
 */
package app.favourites

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.favourites4.FavouritesFooter
import totalplatform.feature.favourites.viewmodel.FavouritesViewState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun FavouritesContent(
    favouritesList: List<FavouritesItem>,
    selectedSpanCount: Int,
    shouldShowAddNewFavourite: Boolean,
    viewState: FavouritesViewState,
    onAddClick: () -> Unit,
    onCloseClick: () -> Unit,
    scrollState: StateFlow<*>,
    onFavouriteClick: (FavouritesItem) -> Unit,
    onDeleteClick: (FavouritesItem) -> Unit,
    onFavouriteChanged: (FavouritesItem) -> Unit,
    sheetPageState: StateFlow<*>,
    onSearchChanged: (String) -> Unit,
    isLayoutRTL: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FavouritesFooter(
            favouritesList.size,
            selectedSpanCount,
            shouldShowAddNewFavourite
        )
        // Keyed on viewState, so each new state fades the old body out while the new one fades in.
        AnimatedContent(
            targetState = viewState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "FavouritesStateAnimation"
        ) {
            FavouritesAnimatedContent(
                onAddFavouriteClick = onAddClick,
                onCloseClick = onCloseClick,
                scrollState = scrollState,
                favouritesList = favouritesList,
                onFavouriteClick = onFavouriteClick,
                onDeleteClick = onDeleteClick,
                onFavouriteChanged = onFavouriteChanged,
                sheetPageState = sheetPageState,
                onSearchChanged = onSearchChanged,
                isLayoutRTL = isLayoutRTL
            )
        }
    }
}
