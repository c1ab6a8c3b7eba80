/*
 * Builds objects for a dependency container, with the construction chosen by the kind fixed at
 * creation. Kind 0 resolves eight services from the Scope and assembles a FavouritesViewModel.
 * Kind 1 serves as an empty composable body. Every other kind wraps the scope's AnalyticsService
 * in an AccountWebAnalyticsDelegate.
 */
package app.di7

import app.evvoro.api.FeatureFlags
import app.evvoro.api.PathBuilder
import androidx.compose.runtime.Composer
import app.consent.ConsentManager
import app.api.EventRepository
import app.favourites2.FavouritesEvents
import locale.LocaleDataProvider
import navigation3.NavigationManager
import scope.Scope
import app.sync.SyncOperations
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import app.tracking.AnalyticsService
import app.tracking2.AccountWebAnalyticsDelegate

class FavouritesViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope
                val eventRepository: EventRepository = scope.get(EventRepository::class, null, null)
                val favouritesEvents: FavouritesEvents = scope.get(FavouritesEvents::class, null, null)
                val navigationManager: NavigationManager = scope.get(NavigationManager::class, null, null)
                val featureFlags: FeatureFlags = scope.get(FeatureFlags::class, null, null)
                val syncOperations: SyncOperations = scope.get(SyncOperations::class, null, null)
                val pathBuilder: PathBuilder = scope.get(PathBuilder::class, null, null)
                val localeDataProvider: LocaleDataProvider = scope.get(LocaleDataProvider::class, null, null)
                val consentManager: ConsentManager = scope.get(ConsentManager::class, null, null)
                // syncOperations is looked up before pathBuilder but passed after it, and
                // consentManager is passed by name, so the constructor order differs from the
                // lookup order.
                FavouritesViewModel(eventRepository, favouritesEvents, navigationManager, featureFlags, pathBuilder, syncOperations, localeDataProvider, consentManager = consentManager)
            }

            // Empty composable body: skips the group unless it has to run
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed decide skipping: changed = 6 gives 6 and 3 = 2,
                // so false and 0 are passed and the group may skip.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> AccountWebAnalyticsDelegate((p1 as Scope).get(AnalyticsService::class, null, null))
        }
    }
}
