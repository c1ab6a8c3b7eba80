/*
 * Copies the current items and then the selected text into a searchable list, as its items and its
 * query, in that order.
 */
package app.filter

import app.plp2.SearchableList
import app.ui.components.ValueState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SofaRangeEffect(
    private val state: SearchableList<ValueState>,
    private val items: MutableState<List<ValueState>>,
    private val selected: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.updateItems(items.value)
        state.updateQuery(selected.value)
    }
}
