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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sessionapi.MasIdRepository
import java.lang.reflect.Proxy

/**
 * The Search tab's view model resolves from the modules that App and MainActivityViewModel load,
 * in the store realm's scope. Only the session's MAS id repository, not yet bound in the build,
 * stands in.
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
            modules(listOf(appModule, AppModules.storeModule) + AppModules.modules + module {
                single<MasIdRepository> {
                    Proxy.newProxyInstance(MasIdRepository::class.java.classLoader, arrayOf(MasIdRepository::class.java)) { _, _, _ -> null } as MasIdRepository
                }
            })
        }.koin
        val realm = koin.createScope("next", named("storeRealm"))
        assertNotNull(realm.get<SearchViewModel> { parametersOf(null) })
    }
}
