package app.solrorel

import android.app.Application
import android.webkit.CookieManager
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import app.welrazo.store.WelraZoSession
import app.network3.Network
import app.session.AppSessionStateProvider
import app.welrazo.WelraZoState
import crypto.aes.AesEncryptor
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.url.AppUrlBuilder
import app.logging.AppLogger as ErrorReporterHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLDecoder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * A concrete [SessionRepository] implementation sourcing session data from a network API.
 *
 * This repository utilizes a [KeyValueStore] to cache the retrieved [WelraZoSession].
 * It checks the cache first and returns it if valid, otherwise fetching fresh data.
 *
 * @param application The Android application context.
 * @param apiClient The [Network] implementation responsible for making network requests.
 * @param appSessionMonitor The current [AppSessionStateProvider].
 */
@OptIn(ExperimentalTime::class, ExperimentalEncodingApi::class)
class AuthenticationRepository(
    application: Application,
    private val apiClient: Network,
    private val appSessionMonitor: AppSessionStateProvider,
) : SessionRepository {

    /**
     * The cache file name and the entry key are both CACHE_KEY.
     */
    private val cacheStore: KeyValueStore<WelraZoSession> =
        SharedPrefsStore(application, CACHE_KEY, WelraZoSession.serializer())
    /**
     * getSaleSession reads preferences and performs a network call, so it runs off the main
     * thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun setSessionCookies() {
        val sessionKey = WelraZoState.getUserSessionFlow().value.welraZoSessionKey
        val xMsSessionToken = WelraZoState.getUserSessionFlow().value.saleSessionToken

        // With no session key, nothing is written, and any cookies set earlier stay in the cookie
        // store.
        if (sessionKey.isBlank()) return

        val cookieManager = CookieManager.getInstance()
        val baseUrl = "https://.shop.example"

        // The domain attribute makes each cookie apply to every subdomain of shop.example.
        cookieManager.setCookie(baseUrl, "SessionKey=$sessionKey; domain=.shop.example; path=/")
        cookieManager.setCookie(baseUrl, "x-ms-session-token=${xMsSessionToken.orEmpty()}; domain=.shop.example; path=/")
        cookieManager.setCookie(baseUrl, "UKAppMode=true; domain=.shop.example; path=/")
        // Flushes the cookies to persistent storage so they are kept if the process ends.
        cookieManager.flush()
    }

    override suspend fun getSaleSession(): WelraZoSession {
        return withContext(dispatcher) {
            // Without a customer account ID, no cached session is read and no request is made.
            if (appSessionMonitor.customerAccountIdState().value.isBlank()) {
                return@withContext WelraZoSession.createEmpty()
            }

            val cached = cacheStore.get(CACHE_KEY)
            // A cached session is returned without a request only when isValid() is true.
            if (cached?.isValid == true) {
                return@withContext cached
            }

            val networkResult = fetchFromNetwork()
            val error = networkResult.exceptionOrNull()
            if (error != null) {
                // On a network failure an expired cached session is still preferred over an empty
                // one.
                ErrorReporterHolder.logException("Failed to fetch sale session from network.", error)
                // Return cached even if invalid, or empty if null.
                return@withContext cached ?: WelraZoSession.createEmpty()
            }

            // The error was checked above, so this returns the fetched session rather than
            // throwing.
            return@withContext networkResult.getOrThrow()
        }
    }

    override fun clearSession() {
        // Only the cached entry is removed. Cookies and WelraZoState are left as they are.
        cacheStore.remove(CACHE_KEY)
    }

    /**
     * Requests a new session using the sale auth cookie and caches the parsed result.
     */
    private suspend fun fetchFromNetwork(): Result<WelraZoSession> {

        val cookieResult = runCatching {
            val (accountNumber, version) = AesEncryptor.encrypt(appSessionMonitor.customerAccountIdState().value)
            // Account number and version are Base64-encoded separately, then joined as a
            // query-style cookie value.
            val query = "AccountNo=" + Base64.Default.encode(accountNumber) + "&Version=" + Base64.Default.encode(version)
            "NextSaleAuth=$query"
        }
        cookieResult.exceptionOrNull()?.let {
            ErrorReporterHolder.logException("Failed to create sale auth cookie", it)
        }
        // Any exception from encoding ends up here as an empty string and is turned into a failure
        // below.
        val mobileAuth = cookieResult.getOrDefault("")
        if (mobileAuth.isEmpty()) {
            val msg = "Failed to build authentication cookie header."
            ErrorReporterHolder.logError(msg)
            return Result.failure(Exception(msg))
        }

        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = AppUrlBuilder().addPathSegments("secure/login/silent").build(),
            headers = mapOf("Cookie" to mobileAuth)
        )

        val result = apiClient.send(request)
        if (result.isFailure) {
            // isFailure guarantees the exception is present.
            return Result.failure(result.exceptionOrNull()!!)
        }

        // Parse errors become a failure. A response missing the required headers parses to an
        // empty session, and that empty session is cached too.
        return runCatching {
            val parsed = parseSessionResponse(result.getOrThrow())
            // Update cache on success
            cacheStore.put(parsed, CACHE_KEY)
            parsed
        }
    }

    /**
     * Parses the response headers to extract SessionKey, SessionKeyExpiry, and x-ms-session-token.
     */
    private fun parseSessionResponse(response: NetworkResponse): WelraZoSession {
        // Each Set-Cookie header is one entry; only the first name=value pair before ";" is read.
        val cookies = response.headers["set-cookie"] ?: emptyList()

        var parsedSessionKey: DecodedSessionKey? = null
        var xMsSessionToken: String? = null
        var expiryInstance: Instant? = null

        cookies.forEach { cookieString ->
            val parts = cookieString.split(";").firstOrNull()?.split("=")
            val key = parts?.firstOrNull()?.trim()
            // The value is the text between the first and second "=". "SessionKey=abc_def; path=/"
            // gives key "SessionKey" and value "abc_def".
            val value = parts?.getOrNull(1)?.trim()

            // Cookies with no "=" are skipped. A later cookie with the same name overwrites an
            // earlier one.
            if (value != null) {
                when {
                    key.equals("SessionKey", ignoreCase = true) -> {
                        // The second "_"-separated part of the SessionKey is the search token
                        val sessionParts = value.split("_")
                        // For example, "abc_xyz_1" gives searchToken "xyz". A key with no "_"
                        // gives a null token.
                        parsedSessionKey = DecodedSessionKey(
                            sessionId = value,
                            searchToken = sessionParts.getOrNull(1)
                        )
                    }

                    key.equals("SessionKeyExpiry", ignoreCase = true) -> {
                        // Expiry is URL encoded
                        expiryInstance = runCatching {
                            // The value is URL-decoded, then parsed as an ISO-8601 instant. If
                            // parsing fails, DISTANT_PAST is used: the expiry still counts as
                            // present, and the session is expired.
                            Instant.parse(URLDecoder.decode(value, "UTF-8"))
                        }.getOrDefault(Instant.DISTANT_PAST)
                    }

                    key.equals("x-ms-session-token", ignoreCase = true) -> {
                        xMsSessionToken = value
                    }
                }
            }
        }

        // A session is built only when both SessionKey and SessionKeyExpiry were found.
        // x-ms-session-token may be null.
        return parsedSessionKey?.let { decoded ->
            expiryInstance?.let { expiry ->
                WelraZoSession(
                    welraZoSessionKey = decoded.sessionId,
                    customerSearchToken = decoded.searchToken,
                    saleSessionToken = xMsSessionToken,
                    sessionExpiry = expiry,
                    accountNumber = appSessionMonitor.customerAccountIdState().value
                )
            }
        } ?: run {
            ErrorReporterHolder.logError("Failed to parse SessionKey or SessionKeyExpiry from headers.")
            WelraZoSession.createEmpty()
        }
    }

    /**
     * Helper class to store the decoded components of the SesionKey.
     */
    private data class DecodedSessionKey(
        val sessionId: String,
        val searchToken: String?
    )

    companion object {
        /** The unique cache key used to distinguish session data from other cached items. */
        private const val CACHE_KEY = "sale_event_session"
    }
}
