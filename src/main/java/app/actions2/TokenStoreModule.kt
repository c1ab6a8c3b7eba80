/*
 * A two-argument callback that routes by kind. Kind 0 only casts its arguments to an Int and a
 * Boolean and returns Unit. Other kinds act as a Koin definition that builds a TokenManager.
 */
package app.actions2

import app.onboarding.fcm.TokenManager
import app.onboarding.fcm.TokenProvider
import app.prefs.SharedPrefsStore
import org.koin.core.scope.Scope
import kotlinx.serialization.builtins.serializer
import org.koin.android.ext.koin.androidContext

class TokenStoreModule(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                p2 as Boolean
                return Unit
            }
            else -> {
                // Koin definition: token manager backed by the "fcm_token_prefs" store
                val scope = p1 as Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The TokenProvider is resolved from the same scope. The store is given the
                // Android context from Koin and a String serializer.
                return TokenManager(
                    scope.get(TokenProvider::class, null, null) as TokenProvider,
                    SharedPrefsStore(scope.androidContext(), "fcm_token_prefs", String.serializer())
                )
            }
        }
    }
}
