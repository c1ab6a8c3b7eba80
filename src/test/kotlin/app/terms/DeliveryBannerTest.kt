package app.terms

import testing.nodes
import testing.all
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.content.HtmlParser
import app.pdp.state.PdpState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The product page's delivery banner: its HTML shows as plain text under the banner's tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryBannerTest {
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    @Test
    fun bannerShowsTheHtmlAsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DeliveryBanner(PdpState.DeliveryBanner("<p><a href=\"/terms\">Free delivery, terms apply</a></p>")) { }
        }
        idle()
        val root = activity.window.decorView
        val text = nodes(root).single { it.config.getOrNull(SemanticsProperties.TestTag) == "HTML_CONTENT" }
        assertEquals(listOf("Free delivery, terms apply"), text.config.getOrNull(SemanticsProperties.Text)?.map { it.text })
    }

    @Test
    fun boldTextInALaterParagraphKeepsItsStyle() {
        val parsed = HtmlParser.parseHtml("<p>Free delivery</p><p>on orders over <b>£50</b></p>")
        assertEquals("Free delivery\n\non orders over £50", parsed.text)
        val bold = parsed.spanStyles.single()
        assertEquals("£50", parsed.text.substring(bold.start, bold.end))
    }
}
