/*
 * Koin definition function that builds a GiftCardRepositoryImpl from the scope. It takes the
 * content service's config, builds a network client for the classic API from it, and derives a
 * realm config for the CardType resolved from the same scope. The story loader and product labels
 * are resolved and passed straight through; the parameters holder is never read.
 */
package app.di18

import app.evvoro.api.ContentService
import app.models.CardType
import app.network4.ApiType
import app.pdp.mapper.ProductLabels
import app.story.api.StoryResultLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdp.repo.GiftCardRepositoryImpl

class ScopedDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {

        val cms = scope.get<ContentService>()
        // getConfig() is called again on the next line rather than kept, so both calls read
        // whatever config the service returns at that moment.
        val network = cms.getConfig().requestState.createNetwork(ApiType.ClassicAPI)
        val config = cms.getConfig().realmConfig(scope.get<CardType>())
        val productLabels = scope.get<ProductLabels>()
        val storyLoader = scope.get<StoryResultLoader>()
        // Argument order is network, realm config, story loader, then labels, which differs from
        // the order the dependencies were resolved in.
        return GiftCardRepositoryImpl(network, config, storyLoader, productLabels)
    }
}
