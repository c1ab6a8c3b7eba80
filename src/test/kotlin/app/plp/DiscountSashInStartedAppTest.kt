package app.plp

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The product list's badges: with the discount sash flag on, a marked-down style's tile shows its sash (two thirds off
 * gives the 60% text), a full-price style's tile none.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountSashInStartedAppTest : SearchInStartedApp() {
    override fun results(query: String) = """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":2,"currentPage":1,"totalPages":1},
        "styles":[{"id":"s1","styleNo":"s1","title":"Red dress","price":10.0,"originalPrice":30.0,"hasMarkDownPrice":true,
        "variants":[{"productNo":"123-456","title":"Red dress","price":10.0,"maxOriginalPrice":30.0}]},
        {"id":"s2","styleNo":"s2","title":"Red skirt","price":20.0,"originalPrice":20.0,
        "variants":[{"productNo":"654-321","title":"Red skirt","price":20.0}]}]}}"""

    override fun beforeLink() = LDClient.init().setFlag("app.discountsash.is-enabled", LDValue.of(true))

    @After
    fun flagOff() { LDClient.get()?.setFlag("app.discountsash.is-enabled", LDValue.of(false)) }

    @Test
    fun aMarkedDownStylesTileShowsItsDiscountSash() {
        val root = openSearch()
        val shown = awaitText(root, "60% off")
        assertTrue(shown.toString(), shown.containsAll(listOf("Red dress", "Red skirt")))
        assertTrue(shown.toString(), shown.count { it == "60% off" } == 1)
    }
}
