/*
 * Builds a ProductListMapper for Koin on every call, resolving its five collaborators from the
 * scope and ignoring the call parameters.
 */
package app.di18

import app.analytics2.ProductComponents
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.pdp.mapper.ProductListMapper
import commerce.url.UrlBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import welviza.WelviZaView

class AggregateServiceFactory : Function2<Scope, ParametersHolder, ProductListMapper> {
	override fun invoke(scope: Scope, params: ParametersHolder): ProductListMapper {
		val welviZaView = scope.get<WelviZaView>()
		val productPathBuilder = scope.get<PathBuilder>()
		val imageUrlBuilder = scope.get<UrlBuilder>()
		val numberFormatter = scope.get<NumberFormatter>()
		val productComponents = scope.get<ProductComponents>()
		// Arguments are positional, so this order has to match the ProductListMapper constructor,
		// not the order of the lookups above.
		return ProductListMapper(
			welviZaView,
			productPathBuilder,
			imageUrlBuilder,
			numberFormatter,
			productComponents
		)
	}
}
