package analytics

import app.tracking.GlobalProperties
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the Firebase tracker (FirebaseAnalyticsTracker, one of the analytics service's trackers)
 * logs: blocked event names are refused; a deep link event gets its link's UTM values, a click id
 * makes it paid search from that click id's network; each event loses its excluded parameters and
 * gains the reserved global ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseEventRulesTest {
    @After
    fun stop() = GlobalProperties.properties.clear()

    @Test
    fun blockedNamesAreRefusedAndDeepLinksCarryTheirCampaign() {
        val tracker = FirebaseAnalyticsTracker()
        assertFalse(tracker.supportsTrack("trackgaevent", mapOf("category" to "web")))
        assertTrue(Firebase.analytics.loggedEvents.none { it.first == "trackgaevent" })

        GlobalProperties.putProperties(mapOf("selected_country" to "GB", "basket_size" to "3"))
        val link = "https://shop.example/style/st123?utm_source=news&utm_medium=email&utm_campaign=spring&fbclid=f1&gclid=g1"
        assertTrue(tracker.supportsTrack("deep_link", mapOf("deep_link_url" to link, "campaign" to "winter", "ref" to "home")))
        val (name, params) = Firebase.analytics.loggedEvents.last()
        assertEquals("deep_link", name)
        val logged = params!!.keySet().associateWith { params.getString(it) } - "hit_timestamp"
        assertEquals(
            mapOf("deep_link_url" to link, "source" to "news", "campaign" to "spring", "feature" to "paid search", "channel" to "Google",
                "selected_country" to "GB"),
            logged,
        )

        tracker.supportsTrack("view_item", mapOf("item_id" to "123", "sku" to "123-01"))
        assertEquals(setOf("item_id", "selected_country", "hit_timestamp"), Firebase.analytics.loggedEvents.last().second!!.keySet())
    }
}
