/*
 * Koin definition callback that returns a new ContentFetcherConfig with no arguments on each call,
 * ignoring scope and parameters.
 */
package app.di14

import app.cms.mapper.ContentFetcherConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigFactory :
    Function2<Scope, ParametersHolder, ContentFetcherConfig> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ContentFetcherConfig =
        ContentFetcherConfig()
}
