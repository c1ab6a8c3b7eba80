/*
 * Wraps a min-price options list for a dropdown menu. invoke hands the stored index, selection,
 * codes and options to MinPriceComponents.showMinPriceOptions, together with a selection callback
 * that also collapses the menu by writing false into the shared expandedState.
 */
package pricefilter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DropdownMenuContent2(
    private val index: Int,
    private val selectedValue: Int,
    private val currencyCode: String,
    private val countryCode: String,
    private val options: List<Int>,
    private val expandedState: MutableState<Boolean>,
    private val onSelected: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Remembered per onSelected so recompositions reuse the same lambda. Each pick runs
        // onSelected first and then closes the menu.
        val modifiedOnSelected = remember(onSelected) {
            { value: Int ->
                onSelected(value)
                expandedState.value = false
            }
        }

        MinPriceComponents.showMinPriceOptions(
            index,
            selectedValue,
            options,
            currencyCode,
            countryCode,
            modifiedOnSelected
        )
    }
}
