/*
 * Copies key's integer flag, read with 9, into FlagsStore.int9State.
 */
package app.appcontrol

internal suspend fun AppControl.configInt9Sync(key: String) {
    FlagsStore.int9State.value = flagProvider.getInt(9, key)
}
