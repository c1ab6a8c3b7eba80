/*
 * Supplies composables with a ViewModelStoreOwner, preferring one that is explicitly provided over
 * the owner of the hosting view tree.
 */
package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelOwnerHolder {
    val defaultOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

    @Composable
    fun currentOwner(): ViewModelStoreOwner? {
        // The view tree is consulted only when no owner was provided, and either source can yield
        // null.
        return defaultOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
