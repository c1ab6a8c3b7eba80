package app.help2

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.helpcenter.webview.HelpWebView
import app.webview3.WebViewState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idle
import testing.nodes

/** Which links the help page keeps in its web view, and its error screen in place of the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HelpCentreUrlsTest {
    private val start = "https://help.example/en-gb"

    @Test
    fun theHelpCentresHostAndItsKnownPagesStayInThePage() {
        assertTrue(isHelpCentreUrl(start, "https://HELP.example/en-gb/articles/1"))
        assertTrue(isHelpCentreUrl(start, "https://shop.zendesk.com/hc/requests"))
        assertTrue(isHelpCentreUrl(start, "https://shop.example/terms"))
    }

    @Test
    fun otherSitesLeaveThePage() {
        assertFalse(isHelpCentreUrl(start, "https://shop.example/men/shirts"))
        assertFalse(isHelpCentreUrl(start, "mailto:care@example.com"))
        // "hc" inside a search word is no help-centre page.
        assertFalse(isHelpCentreUrl(start, "https://shop.example/search?w=beachcomber"))
    }

    @Test
    fun aFailedPagesRetryIsNotUnderThePage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page = WebView(activity)
        activity.setContent { HelpWebView(page, WebViewState(error = "Error loading"), {}, start, Modifier) }
        idle()
        val retry = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "retry_button" }.boundsInWindow.center
        // The page's room: the view that hosts it in the compose tree.
        val shown = Rect().also { (page.parent as View).getGlobalVisibleRect(it) }
        assertFalse(shown.toString(), shown.contains(retry.x.toInt(), retry.y.toInt()))
    }
}
