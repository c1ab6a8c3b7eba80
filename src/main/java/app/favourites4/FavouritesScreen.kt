/*
 * Shows the favourites as a LazyColumn. Entries whose description is null are dropped first. The
 * list body comes from FavouritesLazyListContent, built from the filtered list, the notification
 * type, the enabled and empty-message flags, and the item callbacks. Both steps are remembered, so
 * the filtering and the content builder are redone only when their inputs change.
 */
package app.favourites4

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import melvavex.models.Favourite
import notifications.NotificationType

object FavouritesScreen {
    /**
     * Three fixed Favourite values built positionally, in the Favourite constructor's parameter
     * order.
     */
    val sampleProducts = listOf(
        Favourite(
            "123456", "04",  "Prod 1", "A description 1.", "Brand1", "199.00", "url1", "", "",
            "Keep away from fire.", "190.00", "210.00", true,
        ),
        Favourite(
            "234567", "03",  "Prod 2", "A description 2.", "Brand2", "350.00", "url2", "", "", "",
            "340.00", "360.00", true,
        ),
        Favourite(
            "345678", "02",  "Prod 3", "A description 3.", "Brand3", "75.50", "url3", "", "",
            "Legal WArning.", "70.00", "80.00", true,
        ),
    )

    @Composable
    fun render(
        modifier: Modifier,
        favourites: List<Favourite>,
        onRemoveItem: (Favourite) -> Unit,
        onImageClicked: (Favourite) -> () -> Unit,
        favouritesImagePath: (String) -> String,
        notificationType: NotificationType,
        onSizeSelectorTapped: (Favourite) -> Unit,
        isEnabled: Boolean,
        shouldDisplayEmptyMessage: Boolean,
    ) {
        // Re-filters only when the favourites instance changes, e.g. three favourites with one
        // null description give two rows.
        val validFavourites = remember(favourites) { favourites.filter { it.description != null } }
        // Keyed on every input, so a new content builder is made whenever any of them changes.
        // Callers passing fresh lambda instances on each recomposition will therefore rebuild it
        // every time.
        val lazyContent = remember(notificationType, validFavourites, isEnabled, onRemoveItem, onImageClicked, favouritesImagePath, onSizeSelectorTapped, shouldDisplayEmptyMessage) {
            FavouritesLazyListContent(validFavourites, notificationType, isEnabled, onRemoveItem, onImageClicked, favouritesImagePath, onSizeSelectorTapped, shouldDisplayEmptyMessage)
        }
        LazyColumn(modifier = modifier, content = lazyContent)
    }
}
