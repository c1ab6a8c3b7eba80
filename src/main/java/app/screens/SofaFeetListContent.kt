/*
 * Lays out sofa feet options as a lazy-list grid, with one lazy item per row of columns options,
 * each drawn with SofaFeetOption.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import sofa.models.SofaOption

class SofaFeetListContent(
    private val sections: SofaOption.Feet,
    private val columns: Int,
    private val onOptionSelected: (String) -> Unit,
    private val modifier: Modifier
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // columns must be positive or chunked throws; e.g. 5 options with 3 columns give rows of 3
        // and 2.
        val chippedList = sections.options.chunked(columns)
        chippedList.forEach { options ->
            item {
                Row(modifier = modifier) {
                    options.forEach { feetOption ->
                        app.screens.SofaFeetOption(feetOption, onOptionSelected)
                    }
                }
            }
        }
    }
}
