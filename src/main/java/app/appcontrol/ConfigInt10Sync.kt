/*
 * Copies key's integer flag, read with 10, into FlagsStore.int10State.
 */
package app.appcontrol

internal suspend fun AppControl.configInt10Sync(key: String) {
    FlagsStore.int10State.value = flagProvider.getInt(10, key)
}
