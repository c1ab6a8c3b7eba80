/*
 * Composes one lazy-list item that draws the personalised secondary navigation on the palette's
 * surface colour, wiring its two item handlers to the category view model.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.compose.PersonalisedSecondaryNavigationView
import navigation2.PersonalisedRecommendations
import app.search.viewmodel.CategoryScreenViewModel
import app.theme.ThemeUtils.LocalPalette

class ItemContent(
    private val modifier: Modifier,
    private val onSelect: PersonalisedRecommendations,
    private val selectedItem: CategoryScreenViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The background is appended after the caller's modifier, so any padding the caller set
        // lies outside the painted area.
        val itemModifier = modifier.background(
            color = LocalPalette.current.surface(),
            shape = RectangleShape,
        )
        // Both handlers are remembered keyed on the view model, so they are rebuilt only when a
        // different view model instance arrives, and recompositions keep the same handler objects.
        val onItemHandler = remember(selectedItem) { SearchSelectionHandler(selectedItem) }
        val onItemSecondaryHandler = remember(selectedItem) { SearchSelectionSecondaryHandler(selectedItem) }

        PersonalisedSecondaryNavigationView(
            modifier = itemModifier,
            onSelect = onSelect,
            onItemHandler = onItemHandler,
            onItemSecondaryHandler = onItemSecondaryHandler
        )
    }
}
