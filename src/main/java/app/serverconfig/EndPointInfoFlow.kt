/*
 * Turns a stream of stored preferences into EndPointInfo values. collect wraps the downstream
 * collector in EndPointInfoMapper, which reads both endpoint keys from each preferences snapshot
 * and emits exactly one EndPointInfo per snapshot.
 */
package app.serverconfig

import app.endpoint.EndPointInfo

class EndPointInfoFlow(val source: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>): kotlinx.coroutines.flow.Flow<EndPointInfo> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<EndPointInfo>) {
        source.collect(EndPointInfoMapper(collector))
    }

    class EndPointInfoMapper<T>(
            val downstream: kotlinx.coroutines.flow.FlowCollector<EndPointInfo>
    ) : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value must be androidx.datastore.preferences.core.Preferences; any other type throws ClassCastException.
            with(value as androidx.datastore.preferences.core.Preferences) {
                with(EndPointInfoStore.EndPointKeys) {
                    // A missing key becomes an empty string, so a store without endpoint entries
                    // still emits EndPointInfo("", "") instead of skipping the snapshot.
                    val appId = value[appIdKey].orEmpty()
                    val beaconUrl = value[beaconUrlKey].orEmpty()
                    downstream.emit(EndPointInfo(appId, beaconUrl))
                }
            }
        }
    }
}
