package totalplatform.feature.favourites.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.favourites.FavouritesResumeObserver

/**
 * A [DisposableEffectResult] that removes [observer] from [lifecycleOwner]'s lifecycle when disposed.
 * Returned from the [androidx.compose.runtime.DisposableEffect] block that registers the observer.
 */
class LifecycleObserverDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: FavouritesResumeObserver,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its key changes, removing the same
     * observer instance that was added.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
