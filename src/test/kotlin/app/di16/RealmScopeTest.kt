package app.di16

import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store realm's scope as MainActivityViewModel loads it: each brand's scope holds its own
 * tabs and start tab, which its NavigationManager opens on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealmScopeTest {

    private val koin = startKoin { modules(AppModules.storeModule + AppModules.modules) }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun eachBrandOpensOnItsOwnTabs() {
        val next = koin.createScope("next", named("storeRealm"))
        assertEquals(Tab.entries - Tab.ReturnToNext, next.get<NavigationManager>().backStacks.value.keys.toList())
        assertEquals(Tab.Home, next.get<NavigationManager>().currentTab.value)
        assertEquals(Tab.Account, next.get<ServiceLocator>().resolve(Screen.MyAccount::class.java))

        // vip has no Home tab, so it starts on Search.
        val vip = koin.createScope("vip", named("storeRealm"))
        assertEquals(listOf(Tab.Search, Tab.Favourites, Tab.ShoppingBag, Tab.ReturnToNext), vip.get<Collection<Tab>>())
        assertEquals(Tab.Search, vip.get<NavigationManager>().currentTab.value)
    }
}
