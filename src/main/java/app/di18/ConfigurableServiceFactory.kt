/*
 * Builds a new SizeMenuBuilder for Koin from a ProductListBuilder, a ProductRowBuilder and
 * ProductComponents resolved in the scope; call parameters are not read.
 */
package app.di18

import app.analytics2.ProductComponents
import app.pdp.mapper.ProductListBuilder
import app.pdp.mapper.ProductRowBuilder
import app.pdp.mapper.SizeMenuBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigurableServiceFactory : Function2<Scope, ParametersHolder, SizeMenuBuilder> {
	override fun invoke(scope: Scope, params: ParametersHolder): SizeMenuBuilder {
		val productListBuilder = scope.get<ProductListBuilder>()
		val productRowBuilder = scope.get<ProductRowBuilder>()
		val productComponents = scope.get<ProductComponents>()
		// Positional arguments, so their order must follow the SizeMenuBuilder constructor.
		return SizeMenuBuilder(
			productListBuilder,
			productRowBuilder,
			productComponents
		)
	}
}
