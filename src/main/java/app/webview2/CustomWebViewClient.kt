/*
 * Drives an Android WebView's page lifecycle and reports loading state, errors, back-navigation
 * availability and titles through the supplied callbacks. onPageStarted records currentUrl and
 * pageLoaded and arms a 30-second LoadTimeoutTask on the main-thread handler. onPageFinished and
 * the main-frame error callbacks cancel that task. Cookie work for app mode, persona and MASId
 * runs at page start and on navigation, partly on a background coroutine scope. Requests go
 * through login replay, an offline interceptor or the injected handler. Navigations are checked
 * for protected downloads, base-path routes and bag reconciliation before falling back to
 * handleUrl.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import app.appcontrol.AppControlState
import app.biometricauth.AppModeCookies
import app.config.UserCredential
import app.events3.ViewEvent
import app.logging.AppLogger
import app.session.AppSessionState
import app.urlroute.isRoutable

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.toByteArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Callbacks such as onLoadingChanged are factories: each use calls the outer function to get the
 * current handler and then invokes it, so the handler can change between calls.
 */
class CustomWebViewClient(
    val onLoadingChanged: () -> (Boolean) -> Unit,
    val onError: () -> (String) -> Unit,
    val onCanGoBack: () -> (Boolean) -> Unit,
    val getOnDownloadRequested: (String) -> Unit,
    val interceptHandler: (WebView?, WebResourceRequest?) -> WebResourceResponse? = WebViewRequestHandler(),
    val onPageTitle: () -> (String, String?) -> Unit,
    val handleUrl: (String) -> Boolean,
    @JvmField val headers: Map<String, String> = emptyMap(),
    val onWebCommonEvent: ((ViewEvent) -> Unit),
    val sessionProvider: ConfigProvider? = null,
    val offlineHandler: RequestInterceptor? = null,
    val onActivity: () -> Unit
) : WebViewClient() {

    /**
     * Posts and removes LoadTimeoutTask on the main looper; cancelTimeout must use this same
     * handler to remove the pending task.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Used both as the postDelayed delay and, divided by 1000, as the seconds shown in the timeout
     * message, so 30_000 gives 30.
     */
    val timeoutMillis = 30_000L
    val credentials: UserCredential? = null

    /**
     * Background scope for cookie work launched from onPageStarted and shouldOverrideUrlLoading;
     * those launches are not awaited, so the cookies may be set after navigation has already
     * proceeded.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Matched case-insensitively as substrings of the URL path, so "/Account/ViewStatement/12"
     * counts and is handed to getOnDownloadRequested instead of being loaded.
     */
    val protectedPaths = listOf("viewstatement", "getlegaldocument")
    private var timeoutTask: LoadTimeoutTask? = null
    /**
     * False from onPageStarted until onPageFinished; LoadTimeoutTask reports a timeout only while
     * this is false.
     */
    var pageLoaded = false
        private set
    /**
     * LoadTimeoutTask compares this with its own URL, so a timeout armed for an earlier page does
     * nothing once a newer page has started.
     */
    var currentUrl: String? = null
        private set

    /**
     * Once any URL containing "/bagreconciled" is seen, this stays true for the client's lifetime,
     * and every later navigation skips handleUrl.
     */
    private var reconcileHandled = false

    /**
     * Removes the pending task, if any, and clears the reference, so a second call does nothing.
     */
    private fun cancelTimeout() {
        timeoutTask?.let {
            handler.removeCallbacks(it)
            timeoutTask = null
        }
    }

    /**
     * Replays a login POST in-process and relays the server response back to the WebView,
     * copying Set-Cookie headers into the WebView's cookie store and posting a redirect
     * when the server answers with a Location.
     */
    private fun processLoginResponse(view: WebView?, request: WebResourceRequest?): WebResourceResponse {
        // Creates a fresh client for each login with redirects disabled, so a 3xx response arrives
        // here with its Location header instead of being followed.
        val httpClient = HttpClient(Android, ClientConfigurator())
        val usernameField = "EmailOrAccountNumber"
        val passwordField = "Password"
        val submission = suspend { submitLoginForm(httpClient, request, usernameField, passwordField, this) }
        val ktorResp = try {
            // Blocks the calling thread until the submission completes; on failure the client is
            // closed and the exception is rethrown to the runCatching in shouldInterceptRequest.
            runBlocking { submission.invoke() }
        } catch (e: Throwable) {
            httpClient.close()
            throw e
        }
        val code = ktorResp.status.value
        var location = ktorResp.headers[HttpHeaders.Location]
        val parsedBaseUrl = currentUrl ?: ""
        if (location?.startsWith("/") == true) {
            val baseUri = parsedBaseUrl.toUri()
            location = "${baseUri.scheme}://${baseUri.host}$location"
        }
        // Each Set-Cookie header from the replayed response is stored against the current page URL
        // and flushed, so the WebView sends those cookies on its next request.
        val cm = CookieManager.getInstance()
        val cookies = ktorResp.headers.getAll(HttpHeaders.SetCookie)
        cookies?.forEach { cookieStr -> cm.setCookie(parsedBaseUrl, cookieStr) }
        cm.flush()
        httpClient.close()
        // For a redirect, the WebView gets an empty placeholder and a LoadUrlRunnable for the
        // Location is posted to the view; otherwise the full body is read and served as HTML.
        return if (code in 300..399 && !location.isNullOrEmpty()) {
            view?.post(LoadUrlRunnable(view, this, location))
            WebResourceResponse("text/plain", "utf-8", "".byteInputStream())
        } else {
            val bodyBytes = runBlocking {
                ktorResp.bodyAsChannel().toByteArray()
            }
            WebResourceResponse("text/html", "utf-8", bodyBytes.inputStream())
        }
    }

    /**
     * Returns true only when personalisation is enabled and the host contains "next" in any case;
     * a false result makes onPageStarted clear the MASId cookie. The persona cookie is set before
     * that check, so it applies on every host.
     */
    private suspend fun handleStartedCookies(
        url: String?,
        sessionProvider: ConfigProvider
    ): Boolean {
        val origin = url?.toUri()

        // 1) Always try to pin persona cookie when requested
        sessionProvider.getPersonaOverride()?.takeIf { it.isNotEmpty() }
            ?.let { persona -> AppModeCookies.setPersonaCookie(url, persona) }

        // 2) Only do MASId handling when personalisation is enabled AND host contains "next"
        val personalisation = sessionProvider.isAppPersonalisationEnabled()
        val hostContainsNext = origin?.host.orEmpty().contains("next", ignoreCase = true)
        if (!personalisation || !hostContainsNext) return false

        // Add/refresh MASId cookie when we have a session id
        if (!url.isNullOrEmpty() && AppSessionState.masIdFlow.value.isNotEmpty()) {
            origin?.host?.let { host ->
                val cookie = "MASId=ID=${AppSessionState.masIdFlow.value}; Path=/"
                CookieManager.getInstance().setCookie(host, cookie)
                CookieManager.getInstance().flush()
            }
        }
        return true
    }

    /**
     * Blanks MASId for the URL's host only when a session id exists and that host's stored cookies
     * already contain "MASId=", by overwriting it with an empty value.
     */
    private fun clearMasIdCookie(url: String?) {
        if (!url.isNullOrEmpty() && AppSessionState.masIdFlow.value.isNotEmpty()) {
            url.toUri().host?.let { host ->
                val cookieManager = CookieManager.getInstance()
                if (cookieManager != null) {
                    val url = host
                    val cookies = cookieManager.getCookie(url)
                    if (cookies?.contains("MASId=") == true) {
                        val cookie = "MASId=; Path=/"
                        cookieManager.setCookie(url, cookie)
                        cookieManager.flush()
                    }
                } else {
                    AppLogger.d("CookieManager is null")
                }
            }
        }
    }

    /**
     * Marks the load complete and stops the timeout before clearing the loading indicator, so a
     * task that fires late sees pageLoaded as true and stays silent.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        onActivity()
        super.onPageFinished(view, url)
        pageLoaded = true
        cancelTimeout()
        onLoadingChanged()(false)
        view?.let { onCanGoBack()(it.canGoBack()) }
        url?.let { onPageTitle()(it, view?.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onActivity()
        // App-mode cookies are set synchronously, unlike the persona and MASId work launched
        // below.
        AppModeCookies.setAppModeCookies(url)
        //Apply persona cookie asap if provided
        scope.launch {
            // With no session provider, or when handleStartedCookies returns false, any existing
            // MASId cookie is cleared.
            if (sessionProvider == null || !handleStartedCookies(
                    url,
                    sessionProvider
                )
            ) {
                clearMasIdCookie(url)
            }
        }

        super.onPageStarted(view, url, favicon)
        pageLoaded = false
        currentUrl = url
        onLoadingChanged()(true)

        // Cancels the previous page's task before arming a new one bound to this URL, so only one
        // timeout is pending at a time.
        cancelTimeout()
        timeoutTask = LoadTimeoutTask(view, this, url)
        handler.postDelayed(timeoutTask!!, timeoutMillis)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Subresource failures return here; only main-frame errors, or a null request, stop the
        // timeout and reach onError.
        if (request?.isForMainFrame == false) return
        cancelTimeout()
        onLoadingChanged()(false)
        if (error != null) {
            val errorDescription = error.description?.toString() ?: "Unknown error"
            onError()("Error loading: $errorDescription")
        }
        view?.let { onCanGoBack()(it.canGoBack()) }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // The timeout is cancelled for any main-frame HTTP error response, but loading state and
        // onError are updated only for status 400 and above.
        if (errorResponse != null && request != null && request.isForMainFrame()) {
            cancelTimeout()
            val statusCode = errorResponse.statusCode
            val reason = errorResponse.reasonPhrase
            if (statusCode >= 400) {
                onLoadingChanged()(false)
                onError()("HTTP Error $statusCode: ${reason ?: "Unknown error"}")
                view?.let { onCanGoBack()(it.canGoBack()) }
            }
        }
    }

    /**
     * Reports the error, refuses the connection via handler.cancel(), then logs a readable reason
     * mapped from primaryError.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        val sslErrorMessage = error?.toString() ?: "Unknown SSL error"
        val description = "SSL Error: $sslErrorMessage"
        cancelTimeout()
        onLoadingChanged()(false)
        onError()(description)
        view?.let { onCanGoBack()(it.canGoBack()) }

        handler?.cancel()
        cancelTimeout()
        val errorType = when (error?.primaryError) {
            SslError.SSL_DATE_INVALID -> "The certificate date is invalid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            SslError.SSL_INVALID -> "A generic SSL error occurred."
            else -> "Unknown SSL error."
        }
        AppLogger.d("SSL Error. ${view?.url}")
        AppLogger.d("SSL Error encountered.\n  URL: ${error?.url}\n  Primary Error: $errorType\n  Full Error: $error")
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        onActivity()
        // Any exception in the routing below is logged, and the default superclass response is
        // returned instead.
        return kotlin.runCatching<WebResourceResponse?> {
            // Login POSTs to URLs containing "/login?state" are replayed in-process only when a
            // non-empty credential is present; otherwise they fall through to the normal routing.
            if (request?.method == "POST" &&
                request.url.toString().contains("/login?state")
            ) {
                val cachedUsername = credentials ?: UserCredential.EMPTY

                if (cachedUsername != UserCredential.EMPTY) {
                    return processLoginResponse(view, request)
                }
            }

            val offline = offlineHandler
            // An enabled offline interceptor takes every request; otherwise the injected handler
            // answers, and a null from it defers to the default.
            if (offline?.isEnabled() == true) {
                offline.intercept(request)
            } else {
                interceptHandler.invoke(view, request) ?: super.shouldInterceptRequest(view, request)
            }
        }.onFailure {
            AppLogger.d("Exception in shouldInterceptRequest: ${it.message}")
        }.getOrElse {
            super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        onActivity()
        // Requests without a URL go straight to default handling, with no cookie or routing work.
        val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        val url = uri.toString()

        //Apply persona cookie per navigation when provided
        scope.launch {
            sessionProvider?.getPersonaOverride()?.takeIf { it.isNotEmpty() }
                ?.let { persona -> AppModeCookies.setPersonaCookie(url, persona) }
        }

        // Returning true stops the WebView from loading the protected URL.
        if (!uri.path.isNullOrBlank() && protectedPaths.any { uri.path!!.contains(it,true) }) {
            getOnDownloadRequested(url)
            return true
        }
        // Splits the path into non-empty segments: "/" or "" gives none, and "/bag/items" gives
        // two.
        val bagSegments = (uri.path ?: "").split("/").filter { it.isNotEmpty() }
        // A routable, non-tel URL with an empty path is consumed in both realms; only the VIP
        // realm also emits SaleContinueShopping.
        val checkBasePath = uri.isRoutable && uri.scheme != "tel" && bagSegments.isEmpty()
        if (checkBasePath) {
            if (AppControlState.isVipRealm()) {
                this.onWebCommonEvent(ViewEvent.SaleContinueShopping)
                return true
            } else
                return true
        }
        // Matching is case-insensitive, and "/bagreconciled" is a prefix of "/bagreconciledstaff",
        // so the first test already covers both.
        if (url.contains("/bagreconciled", true) ||
            url.contains("/bagreconciledstaff", true) || reconcileHandled) {
            reconcileHandled = true
            return super.shouldOverrideUrlLoading(view, request)
        }

        // handleUrl gets each remaining URL first; when it returns false, the superclass decides.
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, request)
    }
}
