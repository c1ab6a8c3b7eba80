package app.di2

import app.di16.WebAnalyticsDelegateFactory
import app.jaldelia.JaldeLiaModel
import app.tracking2.EventDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import totalplatform.core.webcommon.WebViewModel
import org.koin.dsl.module

object WebContentModules {
    val module: Module =
        module {
            // Applies the config so its definitions land in this module.
            ViewModelModuleConfig()(this)
            // A website page (WebCommon.Screen): its route, title, holders and page from the screen,
            // page views to the analytics service.
            viewModel { params ->
                WebViewModel(params.get(), params.get(), params.get(), params.get(), params.getOrNull(), get(), EventDispatcher(emptyList(), get()), get())
            }
            // A personalised item's page (PersonalItemPage): its title, url and item from the screen in
            // that order, links to the store's UrlRouter, added items to the bag.
            viewModel { params ->
                JaldeLiaModel(get(), WebAnalyticsDelegateFactory(this, params), params[1], params.getOrNull(), params[0], EventDispatcher(emptyList(), get()), get())
            }
        }
}
