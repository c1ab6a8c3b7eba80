package app.telemetry

import app.metrics.SessionInformationMetrics
import app.telemetry.enrichment.ApplicationAttributes
import app.telemetry.enrichment.AttributeAggregator
import app.telemetry.enrichment.AttributeSupplier
import app.telemetry.enrichment.EnrichmentAttribute
import app.telemetry.enrichment.SessionAttributes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttributeAggregatorTest {
    @Test
    fun laterSupplierWinsAndKeysComeSorted() {
        val session = SessionAttributes(SessionInformationMetrics("inst-1", "sess-1", true, false, true))
        val override = object : AttributeSupplier {
            override fun getAttributes() = listOf(EnrichmentAttribute("dt.rum.sid", "sess-2"))
        }
        val result = AttributeAggregator(listOf(ApplicationAttributes("app-9"), session, override)).aggregateAttributes()

        assertEquals("sess-2", result["dt.rum.sid"]!!.value)
        assertEquals("app-9", result["dt.rum.application.id"]!!.value)
        assertEquals(result.keys.sorted(), result.keys.toList())
        assertEquals(6, result.size)
    }
}
