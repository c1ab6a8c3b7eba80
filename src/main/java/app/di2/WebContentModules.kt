package app.di2

import app.appcontrol.AppControl
import app.di16.WebAnalyticsDelegateFactory
import app.jaldelia.JaldeLiaModel
import app.ratethisapp.InAppRatingService
import app.tracking2.CheckoutAnalytics
import app.tracking2.CheckoutWebAnalyticsDelegate
import app.tracking2.EcommerceParser
import app.tracking2.AccountWebAnalyticsDelegate
import app.tracking2.EventDispatcher
import app.webview2.WebViewConfig
import org.koin.android.ext.koin.androidApplication
import app.webdi.InAppRatingFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import totalplatform.core.webcommon.WebViewModel
import org.koin.dsl.module
import web.analytics.handlers.EcommerceWebEventHandler

object WebContentModules {
    val module: Module =
        module {
            // Applies the config so its definitions land in this module.
            ViewModelModuleConfig()(this)
            // The web pages' checkout analytics and in-app rating, as shoppingbag/ui/CreditBannerModule
            // registers them for its web view scope.
            factory<CheckoutAnalytics> { CheckoutWebAnalyticsDelegate(get(), EcommerceParser(), get()) }
            factory<InAppRatingService>(definition = InAppRatingFactory())
            // A website page (WebCommon.Screen): its route, title, holders and page from the screen,
            // page views to the analytics service, checkout events (a completed order: the in-app
            // review) to EcommerceWebEventHandler; the page's bridge events to the session, NextPay,
            // the navigation and the account analytics.
            viewModel { params ->
                WebViewModel(
                    params.get(), params.get(), params.get(), params.get(), params.getOrNull(), get(), EventDispatcher(listOf(EcommerceWebEventHandler(get(), get(), get())), get()), get(),
                    get(), AccountWebAnalyticsDelegate(get()), get(), get(), get<AppControl>(), WebViewConfig(get<AppControl>(), get(), get(), androidApplication()), get(), androidApplication()
                )
            }
            // A personalised item's page (PersonalItemPage): its title, url and item from the screen in
            // that order, links to the store's UrlRouter, added items to the bag.
            viewModel { params ->
                JaldeLiaModel(get(), WebAnalyticsDelegateFactory(this, params), params[1], params.getOrNull(), params[0], EventDispatcher(emptyList(), get()), get())
            }
        }
}
