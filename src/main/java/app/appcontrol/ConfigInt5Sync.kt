/*
 * Copies key's integer flag, read with 5, into FlagsStore.int5State.
 */
package app.appcontrol

internal suspend fun AppControl.configInt5Sync(key: String) {
    FlagsStore.int5State.value = flagProvider.getInt(5, key)
}
