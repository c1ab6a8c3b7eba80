/*
 * Suspends while passing a media3 Player's events to a callback, returning only by cancellation or
 * by an exception the callback throws. listen first moves to the player's application looper when
 * called from another thread. listenImpl then registers a PlayerListener bound to the suspended
 * continuation.
 */
package app.media.player

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun Player.listen(onEvents: (player: Player, events: Player.Events) -> Unit): Nothing {
    // Listeners have to be registered on the player's application thread.
    if (Looper.myLooper() != applicationLooper) {
        val handler = Handler.createAsync(applicationLooper)
        return withContext(handler.asCoroutineDispatcher()) { listenImpl(onEvents) }
    }
    listenImpl(onEvents)
}

private suspend fun Player.listenImpl(onEvents: (player: Player, events: Player.Events) -> Unit): Nothing {
    lateinit var listener: PlayerListener
    try {
        suspendCancellableCoroutine<Nothing> { cont ->
            listener = PlayerListener(onEvents, cont)
            cont.invokeOnCancellation { listener.closed.set(true) }
            addListener(listener)
        }
    } finally {
        // Runs whether the wait ends by cancellation or by a callback exception, so the listener
        // is detached either way.
        removeListener(listener)
    }
}
