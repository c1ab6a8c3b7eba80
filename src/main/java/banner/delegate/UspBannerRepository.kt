/*
 * Loads at most one content banner for a product listing and publishes it through a StateFlow that
 * starts as null. fetchBanner first decides whether a banner applies at all. If not, it clears the
 * flow at once. Otherwise it fetches the theme's page on the IO dispatcher and publishes the first
 * selected module, or null on failure.
 */
package banner.delegate

import app.analytics3.PageFactory
import app.cms.modules.ContentModule
import app.session.AppSessionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import search.plp.PLPRequest

class UspBannerRepository(
    private val pageFactory: PageFactory,
) : UspBannerSource {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val _banner = MutableStateFlow<ContentModule?>(null)
    override val banner: StateFlow<ContentModule?> = _banner.asStateFlow()

    override suspend fun fetchBanner(
        request: PLPRequest,
        query: String,
        userLocationEnabled: Boolean,
        theme: String,
    ) {
        // No banner when the query or the filters mention one of these categories
        val activeFilters = listOf("sale", "sofa", "personalised", "flowers")
        // Filters are matched through their toString text, so any substring in that text counts.
        val filterString = request.filters.toString()
        val hasActiveFilter = activeFilters.any { filter ->
            query.contains(filter, ignoreCase = true) || filterString.contains(filter, ignoreCase = true)
        }
        // For example, with location enabled and the query "Blue Sofa", hasActiveFilter is true,
        // so the banner is cleared.
        val shouldFetch = userLocationEnabled && !hasActiveFilter && theme.isNotBlank()
        if (!shouldFetch) {
            _banner.value = null
            return
        }
        withContext(dispatcher) {
            val page = pageFactory.createPage(theme)
            val result = page.fetchContent()
            result.onSuccess { content ->
                val masId = AppSessionState.masIdFlow.value
                // Selection uses the masId value current at fetch time, not later updates.
                val modules = app.cms.ContentLoader.selectContent(masId, content.placements)
                // A null or empty selection publishes null.
                _banner.value = modules.orEmpty().firstOrNull()
            }
            result.onFailure {
                _banner.value = null
            }
        }
    }
}
