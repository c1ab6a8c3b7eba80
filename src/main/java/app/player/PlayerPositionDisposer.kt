/*
 * Disposal callback that cancels the state's positionJob, if one exists, and then sets the field
 * to null.
 */
package app.player

import androidx.compose.runtime.DisposableEffectResult

class PlayerPositionDisposer(
    private val state: PlayerProgressState
) : DisposableEffectResult {
    override fun dispose() {
        state.positionJob?.cancel(null)
        state.positionJob = null
    }
}
