/*
 * Copies key's integer flag, read with 50, into FlagsStore.int0State.
 */
package app.appcontrol

internal suspend fun AppControl.configInt50Sync(key: String) {
    FlagsStore.int0State.value = flagProvider.getInt(50, key)
}
