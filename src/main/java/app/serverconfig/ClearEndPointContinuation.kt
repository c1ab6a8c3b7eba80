package app.serverconfig

class ClearEndPointContinuation : suspend (s7.b_2) -> Unit {

    /**
     * Acts on the same key pair that SetEndPointInfoContinuation writes.
     */
    override suspend operator fun invoke(preferences: s7.b_2) {
        with(EndPointInfoStore.EndPointKeys) {
            preferences.d(appIdKey)
            preferences.d(beaconUrlKey)
        }
    }
}
