/*
 * A minimal ViewModelStoreOwner that owns a fresh store per instance. ViewModelStoreDisposable
 * clears that store.
 */
package app.biometricauth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreHolder : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
