package inject

import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Looks a definition up by its class in a Koin scope, each time it is asked; null when none is registered. */
class Resolver(private val scope: Scope) {
    fun resolve(kClass: KClass<*>): Any? = scope.getOrNull(kClass)
}
