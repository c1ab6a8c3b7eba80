package start

import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * More on product pages from the start command on the stand-in: a personalised shirt's change of
 * colour opens the web configurator's page for that colour in the product page, and add to bag with
 * a size keeps it (nothing goes to the bag); a gift card's recipient form finds no address at a
 * postcode the data doesn't hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // the start command's screen
class ConfiguratorAndPostcodeOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theConfiguratorNamesTheShirtAndThePostcodeLookupFindsAddresses() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://store-uk.example/style/201-004;tap:Red;tap:Green")
        val page = shadowOf(testing.webView(run.activity.window.decorView)!!).lastLoadedUrl
        assertTrue(page, page.startsWith(run.server!!.base + "/configurator/realtime?p=201005&"))
        // Robolectric's web view fetches nothing; the stand-in's page at that address names the shirt and colour.
        assertTrue(URL(page).readText().contains("<h1>Check Flannel Shirt</h1><p>Green</p>"))
        run.steps("tap:Add to bag;tap:M")
        assertEquals(page, shadowOf(testing.webView(run.activity.window.decorView)!!).lastLoadedUrl)
        assertTrue(run.server.calls.toString(), run.server.calls.none { it.startsWith("POST /api/Order/") })

        // A postcode the data doesn't hold (GiftCardsOnStandInTest finds the addresses at a good one).
        run.steps("link:https://store-uk.example/style/g00123s1;tap:Choose a value;tap:£25;tap:Add to bag;tap:Postcode;type:ZZ9 9ZZ;tap:Find address")
        assertTrue(run.texts().toString(), "No address found for ZZ9 9ZZ" in run.texts())
    }
}
