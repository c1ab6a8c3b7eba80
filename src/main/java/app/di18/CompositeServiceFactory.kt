/*
 * Builds a new CountdownTimerDelegate on each call from the VoucherRepository and WelviZaView
 * resolved in the Koin scope, passed positionally; call parameters are unused.
 */
package app.di18

import app.pdp.CountdownTimerDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdp.repo.VoucherRepository
import welviza.WelviZaView

class CompositeServiceFactory : Function2<Scope, ParametersHolder, CountdownTimerDelegate> {
	override fun invoke(scope: Scope, params: ParametersHolder): CountdownTimerDelegate {
		val voucherRepository = scope.get<VoucherRepository>()
		val welviZa = scope.get<WelviZaView>()
		return CountdownTimerDelegate(
			voucherRepository,
			welviZa
		)
	}
}
