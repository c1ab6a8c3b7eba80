package app.appcontrol

/**
 * Background job that refreshes a single boolean flag value in [FlagsStore.boolState2].
 *
 * @param flagName Flag key to fetch and store.
 * @see FlagsStore.boolState2
 */
class FlagListenerSevenJob(private val outer: AppControl, private val flagName: String) {
    suspend fun run() {
        val flagProvider = outer.flagProvider
        // false is the default passed to getBoolean; the result replaces boolState2 every run.
        FlagsStore.boolState2.value = flagProvider.getBoolean(flagName, false)

    }
}
