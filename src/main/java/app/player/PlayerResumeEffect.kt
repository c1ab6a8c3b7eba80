/*
 * On resume, plays whichever player the state currently holds and skips this step if there is
 * none. It then returns a PlayerPauseCallback that shares the same scope and state.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player

class PlayerResumeEffect(
    private val playerState: MutableState<Player?>,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        playerState.value?.play()
        return PlayerPauseCallback(
            scope = scope,
            playerState = playerState,
        )
    }
}
