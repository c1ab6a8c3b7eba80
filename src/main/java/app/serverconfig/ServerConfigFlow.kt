/*
 * Turns a flow of preference snapshots into a flow of ServerConfiguration values, one per
 * snapshot, with nothing cached between them. collect wraps the downstream collector in Mapper,
 * which builds a configuration from each snapshot and forwards it at once.
 */
package app.serverconfig

import androidx.datastore.preferences.core.Preferences
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.MAX_BEACON_SIZE_KIB_KEY
import app.serverconfig.ServerConfigDataSource.PreferenceKeys.MAX_EVENT_SIZE_KIB_KEY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServerConfigFlow(private val upstream: Flow<Preferences>) :
    Flow<ServerConfiguration> {

    override suspend fun collect(collector: FlowCollector<ServerConfiguration>) {
        upstream.collect(Mapper(collector))
    }

    private class Mapper(private val collector: FlowCollector<ServerConfiguration>) :
        FlowCollector<Preferences> {

        /**
         * Each absent key gets its own default: a snapshot holding only sc_max_beacon_size_kib =
         * 512 yields beacon 512, event 256 and capture true.
         */
        override suspend fun emit(value: Preferences) {
            // A missing revision starts at 0.
            val configuration = ServerConfiguration(
                maxBeaconSizeKib = value[MAX_BEACON_SIZE_KIB_KEY]
                    ?: 1024,
                maxEventSizeKib = value[MAX_EVENT_SIZE_KIB_KEY]
                    ?: 256,
                revision = value[ServerConfigDataSource.PreferenceKeys.REVISION_KEY] ?: 0L,
                capture = value[ServerConfigDataSource.PreferenceKeys.CAPTURE_KEY] ?: true
            )
            collector.emit(configuration)
        }
    }
}
