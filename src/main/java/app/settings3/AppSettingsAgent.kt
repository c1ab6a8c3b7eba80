package app.settings3

import app.playback.Player
import app.prefs.KeyValueStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app settings (keep me logged in, biometric sign-in), stored as one [SettingsCodableStoreModel]
 * and shown as [SettingsState]. Keep me logged in being on is what makes it active, and the
 * biometric switch can change only while it is.
 */
class AppSettingsAgent(private val store: KeyValueStore<SettingsCodableStoreModel>) : Player {

    private val state = MutableStateFlow(read())

    override fun getState(): StateFlow<SettingsState> = state.asStateFlow()

    override fun start() {
        state.value = read()
    }

    override fun reset() {
        store.remove(KEY)
        start()
    }

    /** Biometric sign-in on or off. */
    override fun setLooping(loop: Boolean) = update { it.copy(isBiometricEnabled = loop) }

    /** Keep me logged in on or off. */
    override fun setMuted(mute: Boolean) = update { it.copy(isKeepMeLoggedInEnabled = mute) }

    private fun update(change: (SettingsCodableStoreModel) -> SettingsCodableStoreModel) {
        store.put(change(store[KEY] ?: SettingsCodableStoreModel()), KEY)
        start()
    }

    private fun read(): SettingsState {
        val model = store[KEY] ?: SettingsCodableStoreModel()
        return SettingsState(
            isBiometricAuthenticationOn = model.isBiometricEnabled,
            isKeepMeLoggedInOn = model.isKeepMeLoggedInEnabled,
            isKeepMeLoggedInActive = model.isKeepMeLoggedInEnabled,
            hasUserExplicitlyOptedInToAutoInject = model.hasUserExplicitlyOptedInToAutoInject,
        )
    }

    private companion object {
        const val KEY = "app_settings"
    }
}
