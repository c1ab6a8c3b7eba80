// Stand-in for the monitoring agent's metrics store (the agent SDK is not served by any registry
// and the tree does not hold it): keeps the last snapshot that the metrics worker sends, and hands
// it to MetricsCache on load.
package app.serverconfig

import app.metrics.AppVersion

class MetricsService {
    @Volatile
    private var last: MetricsSnapshot? = null

    suspend fun send(snapshot: MetricsSnapshot) {
        last = snapshot
    }

    suspend fun load(): MetricsSnapshot? = last
}

data class MetricsSnapshot(
    val displayWidth: Int,
    val displayHeight: Int,
    val orientation: Int,
    val screenDensity: Int,
    val cpuUsage: Double?,
    val memoryUsage: Double?,
    val deviceManufacturer: String?,
    val deviceModel: String?,
    val isTablet: Boolean,
    val osName: String,
    val osVersion: String?,
    val packageName: String?,
    val appVersion: AppVersion?,
    val instanceId: String,
    val sessionId: String,
    val networkType: String,
    val crashReporting: Boolean,
    val sessionActive: Boolean
)
