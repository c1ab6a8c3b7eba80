/*
 * Fills a MetricsCache with device and app details through cache callbacks. On open it writes the
 * network type and the current screen orientation. On close it writes the tablet flag, package
 * name, manufacturer, model and OS name and release.
 */
package app.metrics

import android.app.Application
import android.content.Context
import android.os.Build

import app.telemetry.enrichment.toTelemetryName

import config.AgentConfig

import uk.CacheListener

class DeviceInfoCollector(
    private val agentConfig: AgentConfig,
    private val application: Application
) : CacheListener {
    /**
     * Typed as a plain function from Context to Boolean and always set to ContextCheck.
     */
    private val flagCheck: (Context) -> Boolean = ContextCheck()

    override fun onCacheOpened(cache: MetricsCache) {
        cache.networkType = agentConfig.networkType().toTelemetryName()
        cache.orientation = application.resources.configuration.orientation
    }

    override fun onCacheClosed(cache: MetricsCache) {
        // The Application is passed as the Context for the tablet check.
        cache.isTablet = flagCheck(application)
        cache.packageName = application.packageName
        cache.deviceManufacturer = Build.MANUFACTURER
        cache.deviceModel = Build.MODEL
        cache.osName = "Android"
        cache.osVersion = Build.VERSION.RELEASE
    }
}
