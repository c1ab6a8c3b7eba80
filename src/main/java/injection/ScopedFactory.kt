package injection

import app.brands.SearchComposables
import app.ui.components.ValueState

/**
 * The match of a searchable filter list: kind 1 matches an option whose name holds the query
 * (SearchComposables.searchFilterItem); any other kind matches every option.
 */
class ScopedFactory(private val kind: Int) : (ValueState, String) -> Boolean {
    override fun invoke(item: ValueState, query: String): Boolean =
        if (kind == 1) SearchComposables.searchFilterItem(item, query) else true
}
