package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The website's pages from the start command on the stand-in: the app bar's Pay refreshes the bag,
 * whose visitor has not signed in, and opens My Account's sign-in page; a help link opens the
 * help screen on its page; a PDF link opens the document sheet, which closes; the settings menu's Help row opens the help
 * screen on the help centre. Robolectric's web views fetch no page, so each is checked by the address it was handed.
 */
@RunWith(RobolectricTestRunner::class)
class AccountHelpAndPayOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    /** The address that the web view on the screen (the top window's first) was handed. */
    private fun page() = shadowOf(testing.windows().reversed().firstNotNullOf { testing.webView(it) }).lastLoadedUrl

    @Test
    fun payOpensMyAccountAHelpLinkOpensHelpAPdfLinkItsSheetAndTheHelpRowTheHelpCentre() {
        run.launch().steps("tap:United Kingdom;tap:Confirm")
        val bagCalls = run.server!!.calls.count { it.endsWith("/bag") }
        run.steps("tap:Pay")
        assertTrue(run.server.calls.toString(), run.server.calls.count { it.endsWith("/bag") } > bagCalls)
        assertEquals(run.texts().toString(), 2, run.texts().count { it == "My Account" })
        assertEquals("${run.server.base}/account/app", page())

        run.steps("link:https://store-uk.example/help")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Help", "[Close]")))
        assertEquals("https://store-uk.example/help", page())

        run.steps("link:https://store-uk.example/legal/terms.pdf")
        assertEquals("https://store-uk.example/legal/terms.pdf", page())
        run.steps("tap:Close sheet")
        assertTrue(run.texts().toString(), "[Close sheet]" !in run.texts())

        run.steps("tap:Close;tap:Home;tap:Settings;tap:Help")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Help", "[Close]", "[My Account]")))
        assertEquals("https://help.example/hc/", page())
    }
}
