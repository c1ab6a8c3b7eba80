package app.webview2

import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totalplatform.core.webcommon.request

/**
 * The website pages' web view client (CustomWebViewClient): a page that has not finished within 30
 * seconds stops with a timeout, a finished one doesn't; an error on a page's part leaves the page
 * loading, a network error of the page itself is reported; after the bag is reconciled the page's links no longer go to the app's router;
 * with no saved credentials a sign-in POST is the web view's own, not replayed by the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebPageLoadErrorsTest {
    private val loading = mutableListOf<Boolean>()
    private val errors = mutableListOf<String>()
    private val routed = mutableListOf<String>()
    private val web = WebView(ApplicationProvider.getApplicationContext())
    private val client = CustomWebViewClient(
        onLoadingChanged = { { loading += it } }, onError = { { errors += it } }, onCanGoBack = { {} },
        getOnDownloadRequested = {}, onPageTitle = { { _, _ -> } }, handleUrl = { routed += it; true },
        onWebCommonEvent = {}, onActivity = {},
    )

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aPageThatDoesNotFinishIn30SecondsTimesOut() {
        client.onPageStarted(web, "https://shop.example/account/done", null)
        pass(20)
        client.onPageFinished(web, "https://shop.example/account/done")
        pass(20)
        assertEquals(listOf(true, false), loading)

        client.onPageStarted(web, "https://shop.example/account/slow", null)
        // An image of the page that fails is no failure of the page.
        val image = object : WebResourceRequest by request("https://shop.example/img/a.png") { override fun isForMainFrame() = false }
        client.onReceivedHttpError(web, image, WebResourceResponse("image/png", null, 404, "Not Found", emptyMap(), null))
        pass(29)
        assertEquals(emptyList<String>(), errors)
        assertEquals(listOf(true, false, true), loading)
        pass(1)
        assertEquals(listOf("Request timeout: Failed to load https://shop.example/account/slow within 30 seconds"), errors)
        assertEquals(listOf(true, false, true, false), loading)
    }

    @Test
    fun aNetworkErrorOfThePageIsReportedAndOneOfAnImageIsNot() {
        val lookupFailed = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        client.onPageStarted(web, "https://shop.example/account/orders", null)
        val image = object : WebResourceRequest by request("https://img.example/a.png") { override fun isForMainFrame() = false }
        client.onReceivedError(web, image, lookupFailed)
        assertEquals(listOf(true), loading)
        assertEquals(emptyList<String>(), errors)

        client.onReceivedError(web, request("https://shop.example/account/orders"), lookupFailed)
        assertEquals(listOf(true, false), loading)
        assertEquals(listOf("Error loading: net::ERR_NAME_NOT_RESOLVED"), errors)
    }

    @Test
    fun afterTheBagIsReconciledLinksStayInThePage() {
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://shop.example/account/orders")))
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://shop.example/shoppingbag/bagreconciled")))
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://shop.example/account/orders")))
        assertEquals(listOf("https://shop.example/account/orders"), routed)
    }

    @Test
    fun aSignInWithNoSavedCredentialsIsNotReplayed() {
        val page = WebResourceResponse("text/html", "utf-8", null)
        val own = CustomWebViewClient({ {} }, { {} }, { {} }, {}, { _, _ -> page }, { { _, _ -> } }, { false }, onWebCommonEvent = {}, onActivity = {})
        val signIn = object : WebResourceRequest by request("http://127.0.0.1:1/login?state=abc") { override fun getMethod() = "POST" }
        assertTrue(own.shouldInterceptRequest(web, signIn) === page)
    }
}
