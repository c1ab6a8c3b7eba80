package app.di13

import f30.b_2
import navigation3.NavigationManager

internal class DependencyResolver(private val scope: b_2) : () -> Any? {

    /**
     * Each call resolves NavigationManager from the scope again; nothing is cached here.
     */
    override fun invoke(): Any? {
        return scope.b(NavigationManager::class)
    }
}
