package app.toggle

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the app's push notifications are already switched on; the settings menu
 * (SettingsDropdownMenuViewModel) offers its push notifications row only while they are off.
 */
interface ToggleProvider {
    fun state(): Flow<Boolean>
}

/** Reads the system's notification setting for the app each time the state is collected. */
class NotificationToggleProvider(private val context: Context) : ToggleProvider {
    override fun state(): Flow<Boolean> = flow { emit(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
}
