/*
 * Holds the shared search icon and the search predicate.
 */
package app.brands

import androidx.compose.runtime.Composable
import app.ui.components.ValueState

object SearchComposables {

    val searchIconContent: @Composable () -> Unit = SearchLambda()

    /**
     * Matches an item when its "name" parameter contains the query, ignoring case.
     */
    val searchFilterItem: (ValueState, String) -> Boolean = { item, query ->
        item.params.getOrDefault("name", "").contains(query, ignoreCase = true)
    }
}
