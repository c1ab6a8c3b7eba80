package app.di17

import synorio.SynorioResponseMapper
import app.evvoro.api.NumberFormatter
import b30.a_2
import f30.b_2

class OrderServiceFactory : Function2<b_2, a_2, Any> {
    override fun invoke(scope: b_2, params: a_2): Any {
        // Same unqualified NumberFormatter lookup as the Rendavo mapper factory.
        val numberFormatter = scope.a(NumberFormatter::class, null, null) as NumberFormatter
        return SynorioResponseMapper(numberFormatter)
    }
}
