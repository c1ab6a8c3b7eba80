/*
 * Backs the help web screen: it exposes read-only web view state, derives a default help URL from
 * app configuration, and routes links on the view model's scope.
 */
package app.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LoadTimerEvent
import app.appcontrol.AppConfigSource
import app.appcontrol.AppConfigSource.Companion.createDefaultConfig
import app.models.APIConfig
import app.route.UrlRouter
import app.tracking.AnalyticsService
import app.webview3.WebViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation3.NavigationManager

class HelpViewModel(
    val repository: NavigationManager,
    val linkNavigator: UrlRouter,
    val supportProvider: AnalyticsService,
    appControlMonitor: AppConfigSource
) : ViewModel() {
    val mutableUiState: MutableStateFlow<WebViewState> = MutableStateFlow(WebViewState())

    val stateFlow: StateFlow<WebViewState> = mutableUiState.asStateFlow()
    /**
     * When createDefaultConfig returns null the default API config is used, so the URL always
     * comes from a zendesk base URL.
     */
    val defaultHelpUrl: String = (appControlMonitor.createDefaultConfig() ?: APIConfig.DEFAULT).baseUrls.zendesk.url.toString()

    init {
        // The zendesk load-timer property is removed once, when the view model is created.
        supportProvider.removeProperty(LoadTimerEvent.ZENDESK.timerPath)
    }

    fun navigateLink(link: String) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            linkNavigator.process(link)
        }
    }
}
