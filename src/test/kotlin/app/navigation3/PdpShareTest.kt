package app.navigation3

import android.content.Intent
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With sharing on, the product page's Share button hands the style's link to the system's share sheet. */
class PdpShareTest : ProductPageTest() {
    private val flag = "app.pdpshareitem.is-enabled"

    @After
    fun flagOff() { LDClient.get()?.setFlag(flag, LDValue.of(false)) }

    @Test
    fun shareHandsTheStylesLinkToTheShareSheet() {
        LDClient.init().setFlag(flag, LDValue.of(true))
        openProductPage { it.isShareItemEnabled }
        clickAnywhere("Share")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val link = sent.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(link, link.endsWith("/0456162"))
    }
}
