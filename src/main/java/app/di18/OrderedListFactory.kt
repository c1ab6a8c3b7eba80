/*
 * Creates a PostcodeViewModel per call from the AddressSearchRepository and GiftCardTracker found
 * in the Koin scope, passed positionally; call parameters are ignored.
 */
package app.di18

import app.dranoto.PostcodeViewModel
import app.pdp.GiftCardTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdp.repo.AddressSearchRepository

class OrderedListFactory : Function2<Scope, ParametersHolder, PostcodeViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): PostcodeViewModel {
		val repository = scope.get<AddressSearchRepository>()
		val tracker = scope.get<GiftCardTracker>()
		return PostcodeViewModel(
			repository,
			tracker
		)
	}
}
