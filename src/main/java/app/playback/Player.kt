package app.playback

import w00.LazyValueHolder

/**
 * Playback controls; looping and muting are set separately from start and reset.
 */
interface Player {
    fun start()
    fun reset()
    fun setLooping(loop: Boolean)
    fun setMuted(mute: Boolean)
    fun getState(): LazyValueHolder
}
