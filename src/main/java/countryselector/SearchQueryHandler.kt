/*
 * Writes each search query into the view model's mutable search text flow, replacing the previous
 * value.
 */
package countryselector

import kotlinx.coroutines.flow.update

class SearchQueryHandler(
    private val viewModel: CountrySelectorViewModel,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.mutableSearchText.update { query }
    }
}
