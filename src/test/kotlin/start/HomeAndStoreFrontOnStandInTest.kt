package start

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command's home page from the stand-in's CMS (its modules, their images, an ended one
 * left out), its link to the terms store front, whose page the app fetches from the website's
 * fragment service into a web view, and that page's own links, followed as the web view hands a
 * tapped link to its client; a link to the terms with a locale segment and in capitals.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndStoreFrontOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theCmsHomeLinksToTheTermsStoreFrontWhoseLinksAreRouted() {
        run.launch().steps("tap:United Kingdom;tap:Confirm")
        val home = run.texts()
        assertTrue(home.toString(), home.containsAll(listOf("Linen Dresses", "Oxford Shirts", "Women", "Men", "Free delivery on orders over £50")))
        assertFalse(home.toString(), "Winter Sale 2000" in home)
        assertTrue(run.server!!.calls.toString(), run.server.calls.containsAll(listOf("GET /images/cms/101-001.png", "GET /images/cms/201-001.png")))

        run.steps("tap:Terms & Conditions")
        val terms = page()
        assertTrue(terms, "<p>These terms apply to every order placed with Welnevio.</p>" in terms)

        // The privacy page, which the CMS doesn't hold: the site's not-found page shows.
        follow(terms, "Privacy Policy")
        assertTrue(run.server.calls.any { "pageId=privacy;" in it })
        assertTrue(page(), "<title>Page not found</title>" in page())
        run.steps("back")
        follow(page(), "Home")
        assertTrue(run.texts().containsAll(listOf("Linen Dresses", "Terms & Conditions")))
        assertNull(testing.webView(run.activity.window.decorView))
        assertEquals(1, run.server.calls.count { "pageId=terms;" in it })

        // A link with a locale segment and in capitals still opens the terms page.
        run.steps("link:https://store-uk.example/en-GB/TERMS")
        assertTrue(page(), "<title>Terms &amp; Conditions</title>" in page())
    }

    private fun webView(): WebView = testing.webView(run.activity.window.decorView)!!

    /** The HTML that the web view on the screen was handed. */
    private fun page(): String = shadowOf(webView()).lastLoadDataWithBaseURL.data

    /** Taps the link [label] of [html]: the web view resolves it against its base URL and asks its client. */
    private fun follow(html: String, label: String) {
        val view = webView()
        val href = Regex("<a href=\"([^\"]*)\">$label</a>").find(html)!!.groupValues[1]
        val url = Uri.parse(URI(shadowOf(view).lastLoadDataWithBaseURL.baseUrl).resolve(href).toString())
        view.webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        run.frames(20)
    }
}
