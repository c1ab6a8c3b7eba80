package app.help2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which links the help page keeps in its web view. */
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
}
