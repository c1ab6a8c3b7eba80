/*
 * Forwards player events to a callback until closed. The first exception the callback throws
 * closes the listener and resumes the waiting coroutine with that exception.
 */
package app.media.player

import androidx.media3.common.Player
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PlayerListener(
    private val onEvents: (player: Player, events: Player.Events) -> Unit,
    private val continuation: CancellableContinuation<*>,
) : Player.Listener {
    val closed = AtomicBoolean()

    override fun onEvents(player: Player, events: Player.Events) {
        if (!closed.get()) {
            runCatching { onEvents.invoke(player, events) }
                .onFailure {
                    // Closing first keeps later events from resuming the continuation a second
                    // time.
                    closed.set(true)
                    continuation.resumeWithException(it)
                }
        }
    }
}
