package app.di16

import app.models.CardType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * valueOf throws IllegalArgumentException when the scope id names no CardType.
 */
internal object MarketFactory : (Scope, ParametersHolder) -> CardType {

    // The scope id is the name of the brand.
    override fun invoke(scope: Scope, params: ParametersHolder) = scope
        .run(Scope::id)
        .run(CardType::valueOf)
}
