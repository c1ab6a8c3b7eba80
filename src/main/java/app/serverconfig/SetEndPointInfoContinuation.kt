package app.serverconfig

import app.endpoint.EndPointInfo

class SetEndPointInfoContinuation(val info: EndPointInfo) : suspend (s7.b_2) -> Unit {

    /**
     * Writes both fields on every call; EndPointInfoFlow reads them under these keys.
     */
    override suspend operator fun invoke(preferences: s7.b_2) {
        with(EndPointInfoStore.EndPointKeys) {
            preferences.e(appIdKey, info.appId)
            preferences.e(beaconUrlKey, info.beaconUrl)
        }
    }
}
