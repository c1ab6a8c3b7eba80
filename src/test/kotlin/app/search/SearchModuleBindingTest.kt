package app.search

import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.search.viewmodel.SearchViewModel
import di.appModule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Search tab's view model resolves from the modules that App and MainActivityViewModel load,
 * in the store realm's scope, with the session (AppSession as the MAS id repository) that the app
 * module includes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchModuleBindingTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theSearchViewModelResolvesInTheStoreRealm() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(listOf(appModule, AppModules.storeModule) + AppModules.modules)
        }.koin
        val realm = koin.createScope("next", named("storeRealm"))
        assertNotNull(realm.get<SearchViewModel> { parametersOf(null) })
    }
}
