package totalplatform.core.webcommon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.events3.ViewEvent
import app.biometricauth.ContextHolder
import app.biometricauth.DownloadManagerHolder
import app.network3.Request
import app.route.UrlRouter
import app.sync.SyncOperations
import app.tracking2.EventDispatcher
import app.webview3.AppRoute
import app.webview3.AuthCommand
import app.webview3.WebViewState
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One website page in the app (WebCommon.Screen): the page of [route] on the realm's website, or
 * [tag] when the screen names a page; links off the website go to the store's [router], and the
 * page's analytics pushes to [webEventHandler]; the page's events refresh the [bag].
 */
class WebViewModel internal constructor(
    val route: AppRoute,
    pageTitle: String,
    internal val downloadManager: DownloadManagerHolder,
    val contextHolder: ContextHolder,
    tag: String?,
    private val router: UrlRouter,
    private val webEventHandler: EventDispatcher,
    private val bag: SyncOperations,
) : ViewModel() {

    val website: String = AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls.website.url.toString()

    @Suppress("PropertyName")
    val _state = MutableStateFlow(WebViewState(isLoading = true, currentRequest = Request(pageUrl(route, tag, website), emptyMap()), pageTitle = pageTitle))
    val state: StateFlow<WebViewState> = _state.asStateFlow()

    /** What the page's events ask of the screen (SaleContinueShopping: close it). */
    @Suppress("PropertyName")
    val _uiActionFlow = MutableSharedFlow<AuthCommand>()
    val uiActionFlow: SharedFlow<AuthCommand> = _uiActionFlow.asSharedFlow()

    private var onUrlConsumed: (() -> Unit)? = null

    /** Run once, when the first page has loaded: the screen's own url is spent then. */
    fun setOnUrlConsumed(onUrlConsumed: () -> Unit) {
        this.onUrlConsumed = onUrlConsumed
    }

    fun onWebViewLoadingChanged(isLoading: Boolean) {
        _state.update { if (isLoading) it.copy(isLoading = true, error = null) else it.copy(isLoading = false) }
    }

    fun onWebViewError(error: String) {
        _state.update { it.copy(isLoading = false, error = error) }
    }

    fun onWebViewNavigationStateChanged(canGoBack: Boolean) {
        _state.update { it.copy(canGoBack = canGoBack) }
    }

    fun onPageTitleReceived(title: String) {
        if (title.isNotBlank()) _state.update { it.copy(pageTitle = title) }
    }

    fun onPageFinished(url: String) {
        onUrlConsumed?.invoke()
        onUrlConsumed = null
    }

    /** Whether the app takes [url] instead of the page: any link off the website's host. */
    fun handleUrl(url: String): Boolean {
        val host = runCatching { Url(url).host }.getOrNull() ?: return false
        if (host.equals(Url(website).host, ignoreCase = true)) return false
        viewModelScope.launch { router.process(url) }
        return true
    }

    /** A file the page hands over (a statement, a legal document): the download manager fetches it. */
    fun onDownloadRequested(url: String) = StartDownloadCoroutine(this, url).invoke()

    /**
     * An event the page's client raises, handled as HandleWebBridgeEventCoroutine (out of the build)
     * handles it: on a sale site's root, the bag is refreshed, loading ends and the screen is closed.
     */
    fun onWebCommonEvent(event: ViewEvent) {
        viewModelScope.launch {
            when (event) {
                ViewEvent.SaleContinueShopping -> {
                    launch { bag.runSync(forceRefresh = true) }
                    _state.update { it.copy(isLoading = false, canGoBack = false) }
                    _uiActionFlow.emit(AuthCommand.SaleContinueShopping)
                }
            }
        }
    }

    fun handleWebAnalyticsEvent(event: String) {
        viewModelScope.launch { webEventHandler.processRawEvent(event) }
    }

    companion object {
        /**
         * The page a web screen opens: [tag] when it is a full URL (a universal link, an account
         * page), else the route's path under the [website] base URL.
         */
        fun pageUrl(route: AppRoute, tag: String?, website: String): String =
            if (tag != null && (tag.startsWith("https://") || tag.startsWith("http://"))) tag
            else URLBuilder(website).appendPathSegments(route.route).buildString()
    }
}
