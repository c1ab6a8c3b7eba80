package app.appcontrol

/**
 * Background job that updates [FlagsStore.enumState].
 *
 * @see FlagsStore.enumState
 */
class FlagListenerEightJob(private val outer: AppControl) {
    suspend fun run() {
        // The result replaces the previous value; StateFlow collectors are not notified of equal
        // values.
        FlagsStore.enumState.value = outer.loadCmsConfig()

    }
}
