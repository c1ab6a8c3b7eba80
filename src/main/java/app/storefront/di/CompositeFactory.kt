package app.storefront.di

import navigation3.NavigationManager
import app.quickbuy.tracking.QuickBuyDelegate
import app.quickbuy.tracking.QuickBuyTracker
import app.quickbuy.QuickBuyMapperContext
import app.story.api.StoryResultLoader
import app.sync.SyncOperations

internal class CompositeFactory : Function2<f30.b_2, b30.a_2, QuickBuyDelegate> {

    override fun invoke(
        scope: f30.b_2,
        parametersHolder: b30.a_2
    ): QuickBuyDelegate {
        // QuickBuyMapperContext and QuickBuyTracker are registered in the same StoreScope, so both
        // must be registered before this runs.
        return QuickBuyDelegate(
            storyResultLoader = scope.a(StoryResultLoader::class, null, null),
            context = scope.a(QuickBuyMapperContext::class, null, null),
            quickBuyTracker = scope.a(QuickBuyTracker::class, null, null),
            navigationManager = scope.a(NavigationManager::class, null, null),
            syncOperations = scope.a(SyncOperations::class, null, null)
        )
    }

}
