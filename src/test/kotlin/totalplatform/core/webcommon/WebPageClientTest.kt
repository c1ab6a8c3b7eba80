package totalplatform.core.webcommon

import android.app.DownloadManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.download.DownloadCompleteReceiver
import app.navigation3.MyAccountContent
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDownloadManager
import testing.StartedAppTest
import testing.dropRoutes
import testing.idle
import testing.storeRealm
import testing.texts
import testing.webView
import testing.website

/** A main-frame GET of [url], as the web view hands it to its client. */
internal fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * The website pages' web view client (CustomWebViewClient, as WebCommon.Screen's web view sets it):
 * a statement link is handed to the download instead of opening, a page of the site opens, and a
 * server error on the page shows that it failed to load.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageClientTest : StartedAppTest() {
    @After
    fun stop() {
        dropRoutes()
        DownloadCompleteReceiver.pendingDownloadId = null
    }

    @Test
    fun theAccountPagesClientDownloadsStatementsAndShowsAServerError() {
        ShadowChoreographer.setPaused(true)
        val scope = storeRealm(website)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { MyAccountContent(Modifier, scope.get())(Screen.MyAccount()) } }
        idle()
        val web = webView(activity.window.decorView)!!
        val client = shadowOf(web).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(web, request("https://shop.example/account/ViewStatement/123")))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java)) as ShadowDownloadManager
        assertEquals(1, downloads.requestCount)
        assertEquals("123.pdf", shadowOf(downloads.getRequest(DownloadCompleteReceiver.pendingDownloadId!!)).title)
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://shop.example/account/orders")))
        assertEquals(1, downloads.requestCount)

        assertFalse("Sorry, this page failed to load." in texts(activity.window.decorView))
        client.onReceivedHttpError(web, request("https://shop.example/account/app"), WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        idle()
        assertTrue(texts(activity.window.decorView).toString(), "Sorry, this page failed to load." in texts(activity.window.decorView))
    }
}
