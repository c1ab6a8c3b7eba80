package app.playback

import app.settings3.SettingsState
import kotlinx.coroutines.flow.StateFlow as LazyValueHolder

/**
 * The app settings store (app.settings3.AppSettingsAgent): setLooping sets biometric sign-in,
 * setMuted keep me logged in, start reloads the stored values and reset clears them (sign-out).
 */
interface Player {
    fun start()
    fun reset()
    fun setLooping(loop: Boolean)
    fun setMuted(mute: Boolean)
    fun getState(): LazyValueHolder<SettingsState>
}
