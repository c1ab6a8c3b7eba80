/*
 * Builds, by kind, either a user id store bound to the Android application and consent manager, or
 * a page factory from two fetchers, all resolved from the scope. The parameters are unused.
 */
package app.di12

import app.analytics3.PageFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.url.SynorioUserIdStore

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedProviderDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Used for kind 0 only; any other value builds the PageFactory below.
        0 -> SynorioUserIdStore(
            context = scope.androidApplication(),
            consentManager = scope.get(),
        )
        else -> PageFactory(
            contentFetcher = scope.get(),
            linkFetcher = scope.get(),
        )
    }
}
