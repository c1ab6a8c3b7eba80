package app.teaser

import androidx.compose.runtime.Composable
import app.cms.modules.ButtonListModule
import h2.n3_2
import layout.e_2
import androidx.compose.ui.Modifier
import z4.u3_2

class CarouselItemRenderer(
    private val size: Float,
    private val state: ButtonListModule,
    private val itemContent: @Composable (ButtonItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: e_2, index: Int) {
        // The "teaser-button" tag is combined with the size given to the constructor.
        val modifier = u3_2.a(
            "teaser-button",
            n3_2.t(Modifier.Companion, size)
        )
        // index must be within state.items, or the lookup throws.
        ButtonItem(
            modifier = modifier,
            item = state.items[index],
            state = state,
            itemContent = itemContent
        )
    }
}
