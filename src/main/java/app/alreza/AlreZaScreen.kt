/*
 * Builds the screen's composable: it takes a ViewModelStore from the current Koin scope, wraps it
 * in a ScopedViewModelStoreOwner that is remembered per storeKey, and provides that owner as
 * LocalViewModelStoreOwner around the content from alreZaBody. ViewModels that the body requests
 * therefore resolve against that store, and all other arguments pass straight through to the body.
 */
package app.alreza

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.host.ScreenHost
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.LocalKoinScope

internal fun alreZaScreen(
    snackbarHostState: SnackbarHostState,
    storeKey: String,
    host: ScreenHost,
    scope: CoroutineScope,
    onBack: () -> Unit,
    onKind: (String) -> Unit,
    expanded: Boolean,
): @Composable () -> Unit = {
    val viewModelStore = LocalKoinScope.current.get<ViewModelStore>()
    // A new owner is created whenever the store key changes.
    val owner = remember(storeKey) { ScopedViewModelStoreOwner(viewModelStore) }
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides owner,
        content = alreZaBody(snackbarHostState, storeKey, host, scope, onBack, onKind, expanded),
    )
}
