/*
 * Supplies a fresh SofaMapper on every call; it needs nothing from the scope or parameters.
 */
package app.di18

import app.pdp.mapper.SofaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedRepositoryFactory : Function2<Scope, ParametersHolder, SofaMapper> {
	override fun invoke(scope: Scope, params: ParametersHolder): SofaMapper {
		return SofaMapper()
	}
}
