package app.di17

import app.evvoro.api.NumberFormatter
import app.rendavo.RendavoResponseMapper
import b30.a_2
import f30.b_2

class CartServiceFactory : Function2<b_2, a_2, Any> {
    override fun invoke(scope: b_2, params: a_2): Any {
        // Resolved with no qualifier or parameters; any other type fails the cast.
        val numberFormatter = scope.a(NumberFormatter::class, null, null) as NumberFormatter
        return RendavoResponseMapper(numberFormatter)
    }
}
