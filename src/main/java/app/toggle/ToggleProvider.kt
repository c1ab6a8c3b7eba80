package app.toggle

import kotlinx.coroutines.flow.Flow

/**
 * The state that hides the settings menu's push-notifications row while it is on
 * (SettingsDropdownMenuViewModel): whether the device already allows the app's notifications.
 */
fun interface ToggleProvider {
    fun state(): Flow<Boolean>
}
