/*
 * Holds the latest device, app and usage metrics as mutable fields. Listeners and the periodic
 * worker write and read these fields. loadDataFromRepository can also refill every field at once
 * from a snapshot stored through MetricsService.
 */
package app.metrics

import app.serverconfig.MetricsService

class MetricsCache(private val repository: MetricsService) {
    var cpuUsage: Double? = null
    var memoryUsage: Double? = null
    var deviceManufacturer: String? = null
    var deviceModel: String? = null
    var isTablet: Boolean = false
    var osName: String = ""
    var osVersion: String? = null
    var packageName: String? = null
    var appVersion: AppVersion? = null
    /**
     * The display fields and orientation start at -1 until a listener or a loaded snapshot sets
     * them.
     */
    var displayWidth: Int = -1
    var displayHeight: Int = -1
    var orientation: Int = -1
    var screenDensity: Int = -1
    var networkType: String = ""

    suspend fun loadDataFromRepository() {
        // If the repository has no snapshot, this returns early and leaves every field at its
        // current value.
        val snapshot = repository.load() ?: return
        displayWidth = snapshot.displayWidth
        displayHeight = snapshot.displayHeight
        orientation = snapshot.orientation
        screenDensity = snapshot.screenDensity
        cpuUsage = snapshot.cpuUsage
        memoryUsage = snapshot.memoryUsage
        deviceManufacturer = snapshot.deviceManufacturer
        deviceModel = snapshot.deviceModel
        isTablet = snapshot.isTablet
        osName = snapshot.osName
        osVersion = snapshot.osVersion
        packageName = snapshot.packageName
        appVersion = snapshot.appVersion
        networkType = snapshot.networkType
    }
}
