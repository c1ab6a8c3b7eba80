package app.di16

import kotlin.coroutines.Continuation
import org.koin.core.scope.Scope

/** Whether the consent SDK is switched on: the consent-mode flag, read from [scope] on each call. */
class ConsentEnabledCheck(private val scope: Scope, continuation: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = isConsentModeEnabled(scope)
}
