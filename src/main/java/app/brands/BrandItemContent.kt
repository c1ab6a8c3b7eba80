/*
 * Renders one brand per lazy-list index as a FilterOptionRow tagged with name, forwarding that
 * row's clicks to onBrandClick with its brand.
 */
package app.brands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ValueState
import unnamed.FilterOptionRow

class BrandItemContent(
    private val name: String,
    private val brands: List<ValueState>,
    private val onBrandClick: (ValueState) -> Unit
) {
    /**
     * The index must lie within brands, because an out-of-range index throws when this block
     * composes.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val brand = brands[index]
        FilterOptionRow(
            filterId = name,
            valueState = brand,
            onClick = {
                onBrandClick(brand)
            },
            false,
            emptyList()
        )
    }
}
