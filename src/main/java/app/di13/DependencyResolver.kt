/*
 * Wraps a Koin scope as a no-argument function that resolves NavigationManager from that scope on
 * every call.
 */
package app.di13

import org.koin.core.scope.Scope
import navigation3.NavigationManager

internal class DependencyResolver(private val scope: Scope) : () -> Any? {

    override fun invoke(): Any? {
        return scope.get(NavigationManager::class)
    }
}
