/*
 * Sends a metrics snapshot every five seconds. Each snapshot is built from the agent's
 * MetricsCache after the listeners refresh it, merged with session information from the feature
 * registry, and sent through MetricsService. Before the loop, the listeners get one onCacheClosed
 * call on the cache. The loop checks job on each pass, so the caller must assign an active Job
 * before calling run, or run stops after that first call.
 */
package app.metrics

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import app.serverconfig.MetricsService
import app.serverconfig.MetricsSnapshot

import uk.AgentStarter
import uk.CompositeCacheListener

import featurekeys.FeatureKeys

import features.FeatureRegistry

import logging.Logger2

class PeriodicMetricsStorageWorker(
    private val storage: FeatureRegistry,
    private val collector: CompositeCacheListener,
    private val reporter: MetricsService,
    val scope: CoroutineScope
) {
    private val interval = 5.seconds
    var job: Job? = null

    suspend fun run() {
        val agent = AgentStarter.getInstance()?.cache
        // With no agent or cache, nothing is collected or sent, and the loop never starts.
        if (agent == null) {
            Logger2.log("dtxEnrichment", "failed to initialize MetricsWorker, CoreComponent not available")
            return
        }
        collector.onCacheClosed(agent)

        // A null or cancelled job ends the loop, but only when it is checked after each delay.
        while (job?.isActive == true) {
            val core = AgentStarter.getInstance()
            val cache = core?.cache
            // If the cache is missing, sending is skipped for that pass, but the loop still waits
            // and tries again.
            if (cache != null) {
                collector.onCacheOpened(cache)
                val sessionInfo = storage.get(FeatureKeys.SESSION_INFORMATION)
                val data = MetricsSnapshot(
                    displayWidth = cache.displayWidth,
                    displayHeight = cache.displayHeight,
                    orientation = cache.orientation,
                    screenDensity = cache.screenDensity,
                    cpuUsage = cache.cpuUsage,
                    memoryUsage = cache.memoryUsage,
                    deviceManufacturer = cache.deviceManufacturer,
                    deviceModel = cache.deviceModel,
                    isTablet = cache.isTablet,
                    osName = cache.osName,
                    osVersion = cache.osVersion,
                    packageName = cache.packageName,
                    appVersion = cache.appVersion,
                    instanceId = sessionInfo.instanceId,
                    sessionId = sessionInfo.sessionId,
                    networkType = cache.networkType,
                    crashReporting = sessionInfo.crashReporting,
                    sessionActive = sessionInfo.sessionActive
                )
                reporter.send(data)
            }
            delay(interval)
        }
    }
}
