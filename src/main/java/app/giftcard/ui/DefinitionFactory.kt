/*
 * Builds a value from two untyped arguments, and the mode fixed at construction chooses what it
 * builds: a string key, a gift card repository or a checkout view model. The last two take every
 * dependency from a Koin Scope passed as the first argument.
 */
package app.giftcard.ui

import app.analytics.AnalyticsTracker
import app.basket.BasketRepository
import app.core.ApiProvider
import app.core.AppSession
import app.core.AppSettings
import app.dranoto.DranoToSheetItem
import app.giftcard.data.GiftCardRepository
import app.network.ServiceSettings
import app.resources.StringProvider
import app.settings.FeatureFlags
import app.viewmodel.GiftCardCheckoutViewModel
import org.koin.core.scope.Scope

class DefinitionFactory(
    private val mode: Int
) : (Any?, Any?) -> Any {
    override operator fun invoke(
        first: Any?,
        second: Any?
    ): Any {
        // Modes 0 and 1 are matched exactly, and any other value, such as 2 or -1, builds the view
        // model.
        when (mode) {
            0 -> {
                // Mode 0 expects an Int and an DranoToSheetItem; other argument types throw
                // ClassCastException.
                val index = first as Int
                val item = second as DranoToSheetItem
                // The key joins the class description and the index, so an item of class X at
                // index 3 gives "class X3", with X fully qualified.
                return item.javaClass.toString() + index
            }
            1 -> {
                // In this mode and in the one below, the second argument is never read.
                val scope = first as Scope
                val settings = scope.get<AppSettings>()
                val session = scope.get<AppSession>()
                return GiftCardRepository(session, settings)
            }
            else -> {
                val scope = first as Scope
                val apiProvider = scope.get<ApiProvider>()
                val tracker = scope.get<AnalyticsTracker>()
                val service = apiProvider.client().createService(scope.get<ServiceSettings>())
                val basketRepository = scope.get<BasketRepository>()
                val featureFlags = scope.get<FeatureFlags>()
                val stringProvider = scope.get<StringProvider>()
                return GiftCardCheckoutViewModel(tracker, service, basketRepository, featureFlags, stringProvider)
            }
        }
    }
}
