/*
 * Wraps PlayerProgressState.observe as a suspend block that takes a CoroutineScope and ignores it.
 */
package app.player

import kotlinx.coroutines.CoroutineScope

class PlayerPositionCollector(
    private val state: PlayerProgressState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.observe()
    }
}
