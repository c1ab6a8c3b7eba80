/*
 * Runs the startup sequence as a suspend block. It refreshes the metrics cache and compares the
 * stored endpoint with the active one, wiping stored state on a mismatch. It then builds a new
 * communication session from the previous and new server configurations and posts a READY phase
 * event. Finally it starts crash reporting on API level 30 and above, and launches the periodic
 * metrics job if none exists yet.
 */
package app.task

import android.os.Build
import app.communication.CommunicationEvent
import app.communication.CommunicationManager
import app.communication.CommunicationSession
import app.communication.CommunicationSetup
import app.communication.CommunicationStatus
import app.communication.state.ConnectionState
import app.serverconfig.ServerConfiguration
import app.data.EndPoint
import app.logging.Logger2
import app.metrics.PeriodicMetricsStartLambda
import app.metrics.PeriodicMetricsStorageWorker
import app.serverconfig.ClearEndPointContinuation
import app.serverconfig.ClearPreferences
import app.serverconfig.EndPointInfoFlow
import app.serverconfig.EndPointInfoOperator
import app.serverconfig.EndPointInfoStore
import app.serverconfig.EndPointPreferencesOperator
import app.serverconfig.ServerConfigDataSource
import app.serverconfig.ServerConfigurationRecord
import app.serverconfig.SetEndPointInfoContinuation
import com.lansano.otpublishers.headless.Internal.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartOneAgentContinuation(
    val setupContext: StartupDependencies,
    val serverConfig: ServerConfiguration
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences: ServerConfigDataSource = setupContext.preferences
        val endPointPreferences: EndPointInfoStore = setupContext.endpointStorage
        val activeEndPoint: EndPoint = setupContext.activeEndpoint
        val newServerConfigFlag: ServerConfiguration = serverConfig

        // Runs before the endpoint comparison, so the cache is loaded even when stored data is
        // cleared below.
        setupContext.configProvider.loadDataFromRepository()

        // Derives the locally stored endpoint from the endpoint store's data through the
        // preferences and info operators; the mismatch check below is made against this value.
        val storedEndPointConfig: EndPoint =
            ag.i_2.l(
                w00.p_2(
                    EndPointInfoFlow(
                        w00.p_2(endPointPreferences.dataStore.j(), EndPointPreferencesOperator())
                    ),
                    EndPointInfoOperator()
                )
            )

        Logger2.debug(
            "dtxStartStop",
            "start OneAgent, serverConfiguration: $newServerConfigFlag, " +
                    "localEndPoint: $storedEndPointConfig, activeEndPoint: $activeEndPoint",
        )

        // Stored data is cleared when the stored endpoint differs from the active one.
        if (
            !((storedEndPointConfig.address == activeEndPoint.address)
                    && (storedEndPointConfig.identifier == activeEndPoint.identifier))
        ) {
            // Both address and identifier must match to keep stored data; for example, the same
            // address with a different identifier still leads here.
            Logger2.debug("dtxStartStop", "start OneAgent, clear data because of different endpoint")

            // Event storage, configuration preferences and endpoint preferences are cleared first,
            // and only then is the active endpoint written, so the new endpoint info comes after
            // the endpoint clear rather than before it.
            setupContext.storage.clear()
            Logger2.debug("dtxStorage", "configuration preferences are cleared")
            b_2.b(preferences.dataStore, ClearPreferences())
            Logger2.debug("dtxStorage", "endpoint preferences are cleared")
            b_2.b(endPointPreferences.dataStore, ClearEndPointContinuation())
            Logger2.debug("dtxStorage", "endpoint info is updated: $activeEndPoint")
            b_2.b(
                endPointPreferences.dataStore,
                SetEndPointInfoContinuation(activeEndPoint)
            )
        }

        // Read after the endpoint check, then paired with the new configuration so the session
        // starts with both the previous and incoming server configurations.
        val previousServerConfigFlag: ServerConfigurationRecord = preferences.getServerConfiguration()

        val communication: CommunicationManager = setupContext.communication
        val connectionConfig: CommunicationSetup = CommunicationSetup(
            ConnectionState.Initial,
            previousServerConfigFlag,
            newServerConfigFlag,
        )
        Logger2.debug("dtxCommunication", "launching BPv4 communication with initial $connectionConfig")
        // The new session is installed before READY is posted, so the phase change follows the
        // session built from this start's configuration.
        communication.session = CommunicationSession(connectionConfig, communication.channel)
        communication.post(
            CommunicationEvent(
                0L,
                CommunicationStatus.PhaseChange(CommunicationStatus.Phase.READY),
                null
            )
        )

        val osVersion: Int = Build.VERSION.SDK_INT

        // Example: on API level 29 only a log line notes that ANR and native crash reporting are
        // off; on 30 or higher the crash reporter is started.
        if (osVersion < 30) {
            Logger2.debug("dtxStartStop", "ANR and native crash reporting deactivated for API level $osVersion")
        } else {
            setupContext.crashReporter.start()
        }

        val jobHolder: PeriodicMetricsStorageWorker = setupContext.jobHolder
        // Launches the periodic metrics job only when none is held, so a repeated start keeps the
        // existing job instead of launching a second one.
        if (jobHolder.job == null) {
            jobHolder.job = jobHolder.scope.launch(block = PeriodicMetricsStartLambda(jobHolder))
        }
    }
}
