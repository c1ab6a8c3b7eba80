package app.navigation3

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import testing.idle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.localServer
import testing.url
import testing.webView

/**
 * A personalised style, with personalised items on: add to bag with a size chosen opens the configurator's page for
 * that size inside the product page, with its gateway page as the callback.
 */
class PdpConfiguratorTest : ProductPageTest() {
    override val style = super.style.replace(""""templateType":"fashion"""", """"templateType":"personalisedGift"""")
    private val configurator = localServer { 200 to "<html></html>" }

    @After
    fun flagOff() {
        LDClient.get()?.setFlag("app.personaliseditems.is-enabled", LDValue.of(false))
        configurator.stop(0)
    }

    @Test
    fun aPersonalisedStyleShowsTheConfiguratorsPage() {
        val page = configurator.url("realtime").toString()
        LDClient.init().setFlag("app.personaliseditems.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("app.personaliseditems.realtimeurl", LDValue.of("$page#p=[[[ITEMID]]]&guid=GUID_PLACEHOLDER&ep3dUrl=[[[CALLBACKURL]]]"))
        openProductPage { it.isDranoToBuyEnabled && it.personalisedItemsRealtimeUrl.startsWith(page) }
        clickAnywhere("Add to bag")
        idle()
        clickAnywhere("M")
        val deadline = System.currentTimeMillis() + 20_000
        var loaded: String? = null
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shown()
            loaded = windows().firstNotNullOfOrNull { webView(it) }?.let { shadowOf(it).lastLoadedUrl }
            if (loaded == null) idle()
        }
        assertTrue(loaded.toString(), loaded.orEmpty().startsWith("$page#p=2&guid=") && "&ep3dUrl=" in loaded.orEmpty())
    }
}
