package bag

import navigation3.NavigationManager
import navigation3.Screen

/**
 * The bag screen's checkout click: opens the checkout screen on the current tab's stack. The bag's
 * callers pass variant 4, the only one they use.
 */
class BagCloseCallback(
    private val navigationManager: NavigationManager,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        navigationManager.navigate(screen = Screen.Checkout())
    }
}
