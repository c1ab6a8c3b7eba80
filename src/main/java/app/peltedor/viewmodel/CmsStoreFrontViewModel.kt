/*
 * Loads one CMS store-front page and exposes its loading, success or error state as a flow for the
 * screen. On creation it reports a page-view event under the page id as given. It then resolves
 * that id to its redirected path and only afterwards fetches the page with the resolved id. Links
 * tapped in the page go to the URL router.
 */
package app.peltedor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.PageFactory
import app.cms.WebContentLoader
import app.evvoro.repository.ContentTextFetcher
import navigation3.Navigator
import app.route.UrlRouter
import app.tracking.AnalyticsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CmsStoreFrontViewModel(
        private val navigator: PageFactory,
        private val cmsRepository: UrlRouter,
        private var pageId: String,
        private val settings: Navigator,
        private val contentRepository: ContentTextFetcher,
        private val tracker: AnalyticsService,
        ) : ViewModel() {

    private val _state = MutableStateFlow<WebPageState>(WebPageState.LoadingState)
    val contentState: StateFlow<WebPageState> = _state.asStateFlow()

    init {
        // The event name uses the page id before redirection, because pageId is reassigned only
        // inside the coroutine below.
        tracker.trackCustomEvent("Storefront_$pageId", emptyMap())
        viewModelScope.launch(Dispatchers.Main) {
            // pageId is a var so that the fetch reads the redirected path, and the fetch is
            // launched only after this call returns.
            pageId = contentRepository.getRedirectedPath(pageId)
            viewModelScope.launch { fetchContent() }
        }
    }

    private suspend fun fetchContent() {

        _state.value = WebPageState.LoadingState

        val result = WebContentLoader(
            pageId = pageId,
            contentLinkFetcher = navigator.pageLoader
        ).fetch()

        // fetch yields a Result: a success carries the page content into SuccessState, and a
        // failure replaces LoadingState with ErrorState.
        if (result.isSuccess) {
            _state.value = WebPageState.SuccessState(
                result.getOrThrow()
            )
        }

        if (result.isFailure) {
            _state.value = WebPageState.ErrorState
        }

    }

    fun navigateRequest(route: String) {
        viewModelScope.launch {
            cmsRepository.process(route)
        }
    }

    /** The analytics the store-front screen reports its page views to. */
    val analytics: AnalyticsService get() = tracker

    /** A tapped link in the page: routed (when not empty), then [onDone]. */
    fun onNavigate(url: String, onDone: () -> Unit) = app.cms.ui.ContentLinkHandler(this, onDone)(url)
}
