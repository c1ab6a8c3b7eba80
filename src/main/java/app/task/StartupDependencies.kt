/*
 * Bundles every collaborator the startup continuation reads into one object passed at
 * construction, instead of many separate parameters. Its active endpoint is compared with the
 * stored endpoint to decide whether stored data is wiped.
 */
package app.task

import app.communication.CommunicationManager
import app.crash.CrashReporting
import app.data.EndPoint
import app.data.FocusEvent
import app.metrics.MetricsCache
import app.metrics.PeriodicMetricsStorageWorker
import app.serverconfig.EndPointInfoStore
import app.serverconfig.ServerConfigDataSource

class StartupDependencies(
    val communication: CommunicationManager,
    val crashReporter: CrashReporting,
    val jobHolder: PeriodicMetricsStorageWorker,
    val configProvider: MetricsCache,
    val storage: FocusEvent,
    val preferences: ServerConfigDataSource,
    val endpointStorage: EndPointInfoStore,
    val activeEndpoint: EndPoint,
    val scope: y00.d_2
)
