/*
 * Selects one of three callbacks by kind. Kind 0 ignores the Context and returns the already built
 * WebView as an AndroidView factory. Kind 1 takes an optional Throwable cause and shuts the target
 * Recomposer down. Other kinds start position updates on a PlayerProgressState and return a
 * PlayerPositionDisposer as the DisposableEffect result.
 */
package app.helpcenter.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import app.player.PlayerPositionDisposer
import app.player.PlayerProgressState
import k3.i3_2
import kotlinx.coroutines.CancellationException

/** Kind 0 returns the prepared WebView as the view factory result. */
class DisposableEffectLambda(

    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val property = target as WebView
                p1 as Context
                property
            }
            1 -> {
                val recomposer = target as Recomposer
                val cause = p1 as Throwable?
                val shutdownError = CancellationException("Recomposer effect job completed", cause)
                // Under the recomposer's lock, a live effect job moves the state to ShuttingDown.
                // The job is then cancelled with the wrapping CancellationException and given a
                // completion handler built from i3_2. With no job, the error is assigned and the
                // state goes straight to ShutDown.
                synchronized(recomposer.c) {
                    val effectJob = recomposer.d
                    if (effectJob != null) {
                        recomposer.u.value = Recomposer.State.ShuttingDown
                        effectJob.cancel(shutdownError)
                        recomposer.r = null
                        effectJob.invokeOnCompletion(i3_2(recomposer, cause))
                    } else {
                        recomposer.e = shutdownError
                        recomposer.u.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            else -> {
                val progressState = target as PlayerProgressState
                val it = p1 as DisposableEffectScope
                progressState.startPositionUpdateJob()
                PlayerPositionDisposer(progressState)
            }
        }
    }
}
