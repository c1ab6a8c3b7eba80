package app.di7

import androidx.compose.runtime.Composer
import app.favourites2.FavouritesAnalytics
import scope.Scope
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import app.tracking.AnalyticsService
import app.tracking2.WebAnalyticsDelegate

/**
 * Kind 0 builds FavouritesAnalytics and other kinds above 2 build WebAnalyticsDelegate. Kinds 1
 * and 2 return Unit.
 */
class ServiceFactories(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> FavouritesAnalytics((p1 as Scope).get(AnalyticsService::class, null, null))

            // Empty composable body: skips the group unless it has to run
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // For example, changed = 2 passes false and 0, so the group may skip; changed = 1
                // passes true and 1.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                // These casts only check the argument types; nothing else is done.
                p1 as Int
                p2 as SaveForLaterActions.UiState
                Unit
            }

            else -> WebAnalyticsDelegate((p1 as Scope).get(AnalyticsService::class, null, null))
        }
    }
}
