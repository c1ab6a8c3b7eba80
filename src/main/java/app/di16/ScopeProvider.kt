/*
 * Wraps a Koin scope as a function that resolves ConsentService each time it is invoked.
 */
package app.di16

import app.consent.ConsentService
import org.koin.core.scope.Scope

internal class ScopeProvider(private val scope: Scope) : () -> ConsentService {
    override fun invoke(): ConsentService {
        return scope.get(ConsentService::class)
    }
}
