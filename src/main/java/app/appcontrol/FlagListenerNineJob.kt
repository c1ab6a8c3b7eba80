package app.appcontrol

/**
 * Background job that refreshes a single boolean flag value in [FlagsStore.boolState3].
 *
 * @param flagName Flag key to fetch and store.
 * @see FlagsStore.boolState3
 */
class FlagListenerNineJob(private val outer: AppControl, private val flagName: String) {
    suspend fun run() {
        val flagProvider = outer.flagProvider
        // false is the default passed to getBoolean; the result replaces boolState3 every run.
        FlagsStore.boolState3.value = flagProvider.getBoolean(flagName, false)

    }
}
