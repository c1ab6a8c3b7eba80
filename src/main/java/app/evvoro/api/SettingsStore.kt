package app.evvoro.api

/**
 * Remote settings (A/B tests and flag overrides), loaded once per start.
 */
interface SettingsStore {
    suspend fun load()
    fun setOverrides(allConfigValues: Map<String, Boolean>)
    fun getOverrides(): LinkedHashMap<String, Boolean>
}
