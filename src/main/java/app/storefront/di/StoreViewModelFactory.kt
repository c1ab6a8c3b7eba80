/*
 * Koin factory for FileChooserHandler. It takes one list from the request parameters, resolves six
 * collaborators from the scope, and adds two fixed values at the end of the constructor call.
 */
package app.storefront.di

import filechooser.FileChooserHandler
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.sizeguide.data.SizeGuideApi
import app.sizeguide.data.SizeGuideRepository
import app.snackbar.SnackbarAgent
import app.sync.SyncOperations

/**
 * Builds [FileChooserHandler] from the list passed as parameter and the scope's collaborators.
 */
internal class StoreViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FileChooserHandler> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): FileChooserHandler {
        // The list comes from the ParametersHolder, not the scope, so every request must pass one.
        // Without it, the factory throws w20.c_2 with a message naming the List type.
        val items = parametersHolder.b<List<*>>(List::class)
            ?: throw w20.c_2("No value found for type '" + h30.a_2.a(List::class) + "'")
        val syncOperations: SyncOperations = scope.get(SyncOperations::class, null, null)
        val sizeGuideApi: SizeGuideApi = scope.get(SizeGuideApi::class, null, null)
        // StoreScope supplies QuickBuyService and QuickBuyTracker as Scoped definitions. Resolved
        // from a store scope, they give that scope's shared QuickBuyDelegate and
        // QuickBuyAnalytics.
        val quickBuy: QuickBuyService = scope.get(QuickBuyService::class, null, null)
        val quickBuyTracker: QuickBuyTracker = scope.get(QuickBuyTracker::class, null, null)
        val sizeGuideRepository: SizeGuideRepository = scope.get(SizeGuideRepository::class, null, null)
        val snackbarAgent: SnackbarAgent = scope.get(SnackbarAgent::class, null, null)
        // The arguments are positional, so their order must match the FileChooserHandler
        // constructor.
        return FileChooserHandler(
            items,
            syncOperations,
            sizeGuideApi,
            quickBuy,
            quickBuyTracker,
            sizeGuideRepository,
            snackbarAgent,
            a10.b_2.c,
            kotlinx.coroutines.Dispatchers.Default
        )
    }
}
