/*
 * When the enclosing DisposableEffect leaves composition, this clears the holder's ViewModelStore,
 * which clears every view model held in it.
 */
package app.biometricauth

import androidx.compose.runtime.DisposableEffectResult

internal class ViewModelStoreDisposable(
    private val owner: ViewModelStoreHolder
) : DisposableEffectResult {
    override fun dispose() {
        owner.viewModelStore.clear()
    }
}
