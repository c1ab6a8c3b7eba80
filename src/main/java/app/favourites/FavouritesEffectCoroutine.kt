/*
 * Runs the size-tap callback only for a size sheet state and ignores every other sheet state.
 */
package app.favourites

import totalplatform.feature.favourites.viewmodel.FavouritesViewModel

internal suspend fun FavouritesEffectCoroutine(event: FavouritesViewModel.SheetState, onSizeTap: () -> Unit) {
    when (event) {
        is FavouritesViewModel.SheetState.SizeSheetState -> onSizeTap()
        else -> {}
    }
}
