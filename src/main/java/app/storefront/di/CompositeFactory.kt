/*
 * Koin definition function that builds a QuickBuyDelegate from five collaborators looked up in the
 * scope it is given, ignoring the passed parameters. Each lookup uses no qualifier and no
 * parameters, so Koin throws if the scope cannot resolve any of these types.
 */
package app.storefront.di

import navigation3.NavigationManager
import app.quickbuy.tracking.QuickBuyDelegate
import app.quickbuy.tracking.QuickBuyTracker
import app.quickbuy.QuickBuyMapperContext
import app.story.api.StoryResultLoader
import app.sync.SyncOperations

internal class CompositeFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuickBuyDelegate> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): QuickBuyDelegate {
        // StoreScope registers this factory as the Scoped QuickBuyDelegate and also binds it as
        // QuickBuyService.
        return QuickBuyDelegate(
            storyResultLoader = scope.get(StoryResultLoader::class, null, null),
            context = scope.get(QuickBuyMapperContext::class, null, null),
            quickBuyTracker = scope.get(QuickBuyTracker::class, null, null),
            navigationManager = scope.get(NavigationManager::class, null, null),
            syncOperations = scope.get(SyncOperations::class, null, null)
        )
    }

}
