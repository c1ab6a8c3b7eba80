package app.viewmodelstore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import app.biometricauth.ViewModelStoreDisposable
import app.biometricauth.ViewModelStoreHolder

/**
 * A view model store of the screen's own, one per [key]: its view models live while the screen is
 * shown and are cleared when it leaves the composition.
 */
@Composable
internal fun rememberViewModelStoreHolder(key: String): ViewModelStoreHolder {
    val holder = remember(key) { ViewModelStoreHolder() }
    DisposableEffect(holder) { ViewModelStoreDisposable(holder) }
    return holder
}

/** The same store as an owner, for Koin's view model lookup. */
@Composable
fun rememberViewModelStoreOwner(key: String): ViewModelStoreOwner = rememberViewModelStoreHolder(key)
