/*
 * Renders one row of the lazy favourites list. It takes the favourite at the given index and shows
 * it inside a ChipComponents.ActionItem, whose click handler is an ItemClickAction built from
 * onRemove and that favourite. The row body is drawn by FavouritesSheet using the same callbacks
 * and flag.
 */
package app.favourites4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chip.ChipComponents
import melvavex.models.Favourite

class FavouritesListContent(
    private val items: List<Favourite>,
    private val onRemove: (Favourite) -> Unit,
    private val onImageClicked: (Favourite) -> () -> Unit,
    private val imagePath: (String) -> String,
    private val onSizeTapped: (Favourite) -> Unit,
    private val isEnabled: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or this throws.
        val item = items[index]
        // Keyed on onRemove and item, so the same handler object is kept across recompositions and
        // rebuilt only when either changes.
        val onClick = remember(onRemove, item) { ItemClickAction(onRemove, item) }
        ChipComponents.ActionItem(
            modifier = Modifier,
            onClick = onClick,
        ) { FavouritesSheet(item, onRemove, onImageClicked, imagePath, onSizeTapped, isEnabled)() }
    }
}
