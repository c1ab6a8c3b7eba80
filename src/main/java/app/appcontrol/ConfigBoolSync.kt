/*
 * Copies key's boolean flag, defaulting to false, into FlagsStore.boolState1.
 */
package app.appcontrol

internal suspend fun AppControl.configBoolSync(key: String) {
    FlagsStore.boolState1.value = flagProvider.getBoolean(key, false)
}
