package app.metrics

import android.app.Application
import app.serverconfig.MetricsService
import app.telemetry.enrichment.ConnectionType
import config.AgentConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uk.CompositeCacheListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceInfoCollectorTest {
    @Test
    fun collectorFillsTheCacheThroughTheCompositeListener() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        var network = ConnectionType.ETHERNET
        val config = object : AgentConfig { override fun networkType() = network }
        val cache = MetricsCache(MetricsService())
        val listeners = CompositeCacheListener(listOf(DeviceInfoCollector(config, app)))

        // Nothing stored yet: loading keeps the defaults.
        cache.loadDataFromRepository()
        assertEquals(-1, cache.displayWidth)

        listeners.onCacheClosed(cache)
        assertEquals("Android", cache.osName)
        assertEquals(app.packageName, cache.packageName)
        assertFalse(cache.isTablet)

        listeners.onCacheOpened(cache)
        assertEquals("wired", cache.networkType)
        network = ConnectionType.NONE
        listeners.onCacheOpened(cache)
        assertEquals("unavailable", cache.networkType)
    }
}
