package app.di18

import app.consent.ConsentManager
import app.evvoro.api.ConfigFetcher
import app.evvoro.api.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import welviza.WelviZa

/**
 * Each call builds a new WelviZa. Its three arguments are positional, so their order must match
 * the constructor.
 */
class ScopedDependencyFactory : Function2<Scope, ParametersHolder, WelviZa> {
	override fun invoke(scope: Scope, params: ParametersHolder): WelviZa {
		val featureFlags = scope.get<FeatureFlags>()
		val configFetcher = scope.get<ConfigFetcher>()
		val consentManager = scope.get<ConsentManager>()
		return WelviZa(
			featureFlags,
			configFetcher,
			consentManager
		)
	}
}
