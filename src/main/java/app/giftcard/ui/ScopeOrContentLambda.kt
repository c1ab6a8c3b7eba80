/*
 * With kind 0 it returns Unit without touching its arguments. Otherwise it treats p1 as a Koin
 * Scope and builds a NavigationManager from three dependencies resolved from that scope.
 */
package app.giftcard.ui

import navigation3.NavigationManager
import org.koin.core.scope.Scope

class ScopeOrContentLambda(
    val kind: Int,
) : (Any, Any) -> Any? {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any? {
        if (kind == 0) return Unit
        val scope = p1 as Scope
        return NavigationManager(
            dranoToAnalytics = scope.get(),
            globalNav = scope.get(),
            accessibilityHelper = scope.get(),
        )
    }
}
