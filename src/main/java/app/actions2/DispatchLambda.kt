/*
 * A two-argument callback whose work depends on kind. Kind 0 stores an Intent result callback in
 * shared state and then launches the Intent. Any other kind renders the search composable for a
 * Screen.Search. Each argument is cast to the type its kind expects, so a mismatch throws
 * ClassCastException.
 */
package app.actions2

import android.content.Intent
import app.search.ui.renderZenmeBex
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import j.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import navigation3.Screen

/** Launches an intent after storing its result callback, or renders the search mega-nav. */
class DispatchLambda(val kind: Int, val target: Any, val state: Any) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val launcher = target as c_2
                val callbackState = state as MutableState
                val intent = p1 as Intent
                val block = p2 as (Intent) -> Unit
                // The callback is stored before the launch, so whatever handles the launch result
                // can already read it from the shared state.
                callbackState.value = block
                launcher.a(intent)
                return Unit
            }
            else -> {
                val screen = target as Screen.Search
                val theme = state as PaddingValues
                val composer = p1 as Composer
                // For example, changed = 2 passes false and 0 to q.
                val changed = p2 as Int
                // Skip rendering when the composer reports nothing changed
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    renderZenmeBex(androidx.compose.ui.Modifier.fillMaxSize(), screen.instanceScopeId, screen.departmentId, theme, composer, 6)
                } else {
                    // When the composer does not need to execute, the group is skipped as a whole
                    // instead of being emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
