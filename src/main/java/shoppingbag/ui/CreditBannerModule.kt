/*
 * Acts as a lambda chosen by id: id 0 accepts a save-for-later UI state and returns Unit, while
 * any other id receives a Koin ScopeDSL and registers the web view's dependencies in that scope.
 * The scoped definitions give one shared instance per scope. The List and WebViewModel entries are
 * factories, so each request builds a new instance.
 */
package shoppingbag.ui

import app.di7.AccountWebAnalyticsFactory
import app.di7.WebAnalyticsFactory
import app.plp.items.CheckoutAnalyticsFactory
import app.plp.items.EventDispatcherFactory
import app.plp.items.ScopedListDefinition
import app.ratethisapp.InAppRatingService
import app.tracking2.AccountWebAnalytics
import app.tracking2.CheckoutAnalytics
import app.tracking2.EventDispatcher
import app.tracking2.EventMapper
import app.tracking2.WebAnalytics
import app.webconfig.ConfigProviderFactory
import app.webdi.EventMapperFactory
import app.webdi.InAppRatingFactory
import app.webdi.RequestInterceptorFactory
import app.webdi.WebViewModelFactory
import app.webview2.ConfigProvider
import app.webview2.RequestInterceptor
import org.koin.dsl.ScopeDSL
import totalplatform.core.webcommon.WebViewModel
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class CreditBannerModule(private val id: Int) : Function1<Any, Any> {

    /**
     * An argument of the wrong type for the chosen id throws ClassCastException.
     */
    override operator fun invoke(obj: Any): Any = when (id) {
        0 -> {
            val it = obj as SaveForLaterActions.UiState
            Unit
        }

        else -> {
            val it = obj as ScopeDSL
            it.scoped<EventMapper>(definition = EventMapperFactory())
            it.scoped<WebAnalytics>(definition = WebAnalyticsFactory(3))
            it.scoped<AccountWebAnalytics>(definition = AccountWebAnalyticsFactory(2))
            it.scoped<CheckoutAnalytics>(definition = CheckoutAnalyticsFactory(1))
            it.scoped<InAppRatingService>(definition = InAppRatingFactory())
            // Koin keys definitions by class, so this star-projected entry answers a request for
            // List in this scope.
            it.factory<List<*>>(definition = ScopedListDefinition(2))
            it.scoped<EventDispatcher>(definition = EventDispatcherFactory(1))
            it.scoped<ConfigProvider>(definition = ConfigProviderFactory())
            it.scoped<RequestInterceptor>(definition = RequestInterceptorFactory())
            it.factory<WebViewModel>(definition = WebViewModelFactory())

            Unit
        }
    }
}
