/*
 * Builds the footer configuration for the CardType resolved from the Koin scope; the parameters
 * are ignored.
 */
package nextpay.di

import app.models.CardType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sollalix.BaseRealmFooterConfiguration
import sollalix.StoreRealmFooterConfiguration
import kotlin.jvm.functions.Function2

/** Scoped definition that picks the footer configuration for the current card type. */
class CardStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val cardType = scope.get<CardType>()
        // reiss, next and made get BaseRealmFooterConfiguration. Every other card type falls to
        // the else branch and gets StoreRealmFooterConfiguration. Both receive the card type as
        // market and a config reader resolved from the scope.
        return when (cardType) {
            CardType.reiss,
            CardType.next,
            CardType.made,
            -> BaseRealmFooterConfiguration(
                market = cardType,
                configReader = scope.get(),
            )

            else -> StoreRealmFooterConfiguration(
                market = cardType,
                configReader = scope.get(),
            )
        }
    }
}
