/*
 * Builds one of three objects for Koin from a numeric kind: a PLP config from two caller
 * parameters plus scope lookups, a content ad delegate, or a user agent interceptor. The when on
 * kind is evaluated on every invoke call, and every dependency except the two parameters comes
 * from the passed scope.
 */
package app.di12

import ads.ContentAdDelegate
import app.config2.AppBuildConfig
import net.jalvovia.UserAgentInterceptor
import navigation3.PageType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.plp2.PlpConfig

// Koin definitions merged into one function; [kind] selects the one that is built.
class FactoryScopedSingleDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            // categoryId and pageType are read from the parameters the caller passes when
            // resolving, so resolution fails if either is missing.
            val categoryId = params.get<String>()
            val pageType = params.get<PageType>()
            PlpConfig(
                categoryId = categoryId,
                pageType = pageType,
                featureFlags = scope.get(),
                consentManager = scope.get(),
            )
        }
        1 -> {
            ContentAdDelegate(
                pageFactory = scope.get(),
                featureFlags = scope.get(),
            )
        }
        else -> {
            // Every kind other than 0 and 1, such as 2 or -1, ends up in this branch.
            val appBuildConfig = scope.get<AppBuildConfig>()
            UserAgentInterceptor(
                appBuildConfig = appBuildConfig,
            )
        }
    }
}
