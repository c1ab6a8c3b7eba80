/*
 * Renders one button of a button list inside a carousel, giving the item at the given index a
 * fixed width of size dp and a test tag, and letting the caller's content lambda draw it.
 */
package app.teaser

import androidx.compose.runtime.Composable
import app.cms.modules.ButtonListModule
import androidx.compose.foundation.layout.width
import layout.e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class CarouselItemRenderer(
    private val size: Float,
    private val state: ButtonListModule,
    private val itemContent: @Composable (ButtonItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: e_2, index: Int) {
        val modifier = Modifier.Companion.width(size.dp).testTag("teaser-button")
        // The index must fall within state.items, or the list lookup throws.
        ButtonItem(
            modifier = modifier,
            item = state.items[index],
            state = state,
            itemContent = itemContent
        )
    }
}
