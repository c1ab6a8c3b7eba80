/*
 * Click handler object that forwards the route's destination screen to the given callback.
 */
package app.ui2

import app.debugconsole.navigation.DebugConsoleScreens as Screen
import app.debugconsole.navigation.ScreenRoute

class ScreenClickAction(
    val onClick: (Screen) -> Unit,
    val state: ScreenRoute,
) : () -> Unit {
    public override fun invoke() {
        onClick(state.destination)
    }
}
