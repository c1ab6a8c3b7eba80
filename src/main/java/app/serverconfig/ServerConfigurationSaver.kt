package app.serverconfig

class ServerConfigurationSaver(val config: ServerConfiguration) : suspend (s7.b_2) -> Unit {

    /**
     * Writes all four fields under ServerConfigDataSource.PreferenceKeys, so a new field needs a
     * key and a line here.
     */
    override suspend operator fun invoke(preferences: s7.b_2) {
        with(ServerConfigDataSource.PreferenceKeys) {
            preferences.e(REVISION_KEY, config.revision)
            preferences.e(MAX_BEACON_SIZE_KIB_KEY, config.maxBeaconSizeKib)
            preferences.e(MAX_EVENT_SIZE_KIB_KEY, config.maxEventSizeKib)
            preferences.e(CAPTURE_KEY, config.capture)
        }
    }
}
