package app.di.favourites

import app.evvoro.api.NumberFormatter
import app.allaro.WelraZoBagMapper

/**
 * Builds a WelraZoBagMapper with the NumberFormatter resolved from the same scope; params are
 * ignored.
 */
class StoreFactory : Function2<f30.b_2, b30.a_2, WelraZoBagMapper> {
    override fun invoke(
        scope: f30.b_2,
        params: b30.a_2,
    ): WelraZoBagMapper {
        return WelraZoBagMapper(
            numberFormatter = scope.a(NumberFormatter::class, null, null) as NumberFormatter,
        )
    }
}
