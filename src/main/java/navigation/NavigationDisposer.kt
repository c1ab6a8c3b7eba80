/*
 * Ends a dispatcher's registration when its effect leaves composition: it unregisters the
 * dispatcher, then clears the state's reference.
 */
package navigation

import androidx.compose.runtime.DisposableEffectResult

internal class NavigationDisposer(
    private val dispatcher: ComposeNavigationEventDispatcher<*>,
    private val navigationState: NavigationState<*>
) : DisposableEffectResult {

    override fun dispose() {
        dispatcher.unregister()
        navigationState.currentDispatcher = null
    }

}
