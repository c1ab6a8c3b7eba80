/*
 * Grid item that shows the animated search banner full width, passing the current value of
 * enabledState and a toggle callback that forwards to content.
 */
package app.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.plp.banner.animatedSearchBanner
import app.plp.viewmodel.SearchBanner
import androidx.compose.foundation.layout.fillMaxWidth

class ItemContent(
    val sheet: SearchBanner,
    val content: (Boolean) -> Unit,
    val enabled: Boolean,
    val enabledState: MutableState<Boolean>,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyGridItemScope) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        val value = enabledState.value
        // Remembered with content as key, so the banner gets the same lambda across recompositions
        // until content itself changes.
        val onValueChange = remember(content) { { checked: Boolean -> content(checked) } }
        animatedSearchBanner(
            modifier,
            sheet,
            value,
            onValueChange,
            enabled,
        )
    }
}
