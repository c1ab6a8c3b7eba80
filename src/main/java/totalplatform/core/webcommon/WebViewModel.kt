package totalplatform.core.webcommon

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.config.UserCredential
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.evvoro.api.AppControlService
import app.logging.AppLogger
import app.models2.UserProfile
import app.pin.state.NextPayServiceApi
import app.session.AppSessionState
import app.tracking2.AccountWebAnalytics
import app.ui.webview.AuthMethod
import app.webview2.ConfigProvider
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Screen
import notification.BagNotification
import sessionapi.MasIdRepository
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
 * page's analytics pushes to [webEventHandler]. The page's bridge events (HandleWebBridgeEventCoroutine)
 * reach the session ([appSession]), the bag ([shoppingBagAgent]), NextPay ([nextPayAgent]), the
 * navigation and the account analytics.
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
    val appSession: MasIdRepository,
    val accountWebAnalyticsDelegate: AccountWebAnalytics,
    val nextPayAgent: NextPayServiceApi,
    val navigationManager: NavigationManager,
    val appControl: AppControlService,
    private val config: ConfigProvider,
    private val consentManager: ConsentManager,
    val application: Application,
) : ViewModel() {

    val shoppingBagAgent: SyncOperations get() = bag

    /** The visitor's sign-in as the page last reported it (`authenticated`). */
    var isAuthenticated = false
    var loginType = AuthMethod.EmailPassword
    /** Set once the page has named the visitor's credit account: the saved credentials may sign in again. */
    var autoLoginEnabled = false
    /** The sign-in form's credentials (`logincredentials`), kept until the sign-in succeeds. */
    var pendingCredentials: String? = null
    /** A link to load once the page has finished (PageFinishedCoroutine). */
    var pendingDeeplink: String? = null
    var initialLoad = true
    private val timers = mutableMapOf(getWebViewReadyTimerKey() to System.currentTimeMillis(), getContentReadyTimerKey() to System.currentTimeMillis())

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
        viewModelScope.launch { PageFinishedCoroutine(this@WebViewModel, url, state.value.pageTitle).invoke() }
    }

    /** The finished page's view for the account analytics: its title, else its path. */
    fun processForPageForAnalytics(url: String, title: String) {
        val screenName = title.ifBlank { runCatching { Url(url).encodedPath.trim('/') }.getOrDefault("") }
        if (screenName.isNotEmpty()) accountWebAnalyticsDelegate.trackWebviewScreen(screenName, false)
    }

    fun handlePageLoadFinished(url: String) {
        onUrlConsumed?.invoke()
        onUrlConsumed = null
    }

    /** A link to the page already shown is not loaded again. */
    fun ignoreRedirect(deeplink: String): Boolean = deeplink == state.value.currentRequest?.url

    fun getConfig(): ConfigProvider = config

    fun createDeeplinkRequest(deeplink: String, headers: Map<String, String>) = Request(deeplink, headers)

    fun getWebViewReadyTimerKey() = "webview_ready"

    fun getContentReadyTimerKey() = "content_ready"

    /** Ends the timer [key] and logs how long it ran. */
    fun stopTimer(key: String) {
        timers.remove(key)?.let { AppLogger.d("WebViewModel: $key after ${System.currentTimeMillis() - it} ms") }
    }

    /** The page's `timer` event: its content names the timer that ends. */
    fun handleTimerBridgeEvent(rawData: String) = stopTimer(rawData.trim())

    fun refreshShoppingBag() {
        viewModelScope.launch { bag.runSync(forceRefresh = true) }
    }

    /** The bag's notice of a change that the website made to it (the bag screen shows it until its banner is closed). */
    fun setBagNotification(notification: BagNotification) = bag.setBagNotification(notification)

    fun clearBrowserCookies() {
        CookieManager.getInstance().run { removeAllCookies(null); flush() }
    }

    fun getFunctionalConsentGiven(): Boolean = consentManager.isAllowed(ConsentBucket.CoreAppFunctionality)

    /** Auto login: the page has allowed it and credentials are saved. */
    fun canAutoLogin(): Boolean = autoLoginEnabled && appControl.getUserCredential() != UserCredential.EMPTY

    /** Signed out with saved credentials and auto login allowed: they go into the sign-in form. */
    fun tryAuthorizationForBiometrics() {
        if (!isAuthenticated && canAutoLogin()) {
            viewModelScope.launch { _uiActionFlow.emit(AuthCommand.InjectCredentials(appControl.getUserCredential(), false)) }
        }
    }

    /** On sign-in (or its second factor), the sign-in form's credentials are saved for the next sign-in. */
    fun processPendingCredentials() {
        val credentials = pendingCredentials ?: return
        pendingCredentials = null
        runCatching { Json { ignoreUnknownKeys = true }.decodeFromString(UserCredential.serializer(), credentials) }
            .onSuccess { appControl.saveUserCredential(it) }
    }

    /** The analytics' user id: the signed-in visitor's profile id. */
    suspend fun updateUserId() {
        appSession.updateUserProfile()
        (AppSessionState.userProfileFlow.value as? UserProfile)?.roamingProfileId?.takeIf { it.isNotEmpty() }?.let { accountWebAnalyticsDelegate.setUserId(it) }
    }

    /** The e-PIN screen, when the page was opened for the e-PIN's sign-in. */
    fun launchEPinIfRequired() {
        if (state.value.currentRequest?.url?.contains("epin", ignoreCase = true) == true) navigationManager.navigate(screen = Screen.Epin())
    }

    /** The page signed the visitor out: the session, its cookies and the bag follow. */
    suspend fun logOut() {
        isAuthenticated = false
        _state.update { it.copy(isLoggedIn = false) }
        appSession.refreshSession(clearAll = true)
        bag.runSync(forceRefresh = true)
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
