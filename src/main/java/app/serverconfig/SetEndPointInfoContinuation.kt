/*
 * Edit transform that writes an EndPointInfo's app id and beacon URL under the endpoint keys that
 * ClearEndPointContinuation removes and EndPointInfoFlow reads.
 */
package app.serverconfig

import app.endpoint.EndPointInfo

class SetEndPointInfoContinuation(val info: EndPointInfo) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {

    override suspend operator fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        with(EndPointInfoStore.EndPointKeys) {
            preferences[appIdKey] = info.appId
            preferences[beaconUrlKey] = info.beaconUrl
        }
    }
}
