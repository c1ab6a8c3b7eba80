/*
 * Acts as a one-argument callback whose behaviour is fixed by caseIndex at construction. Case 0
 * only casts the argument to String, which throws for any other type. Any other case treats the
 * argument as a Koin module and registers the navigation and screen definitions in it.
 */
package app.giftcard.ui

import app.di16.DataFactory
import app.di16.NavigationItemsFactory
import app.di16.StartTabFactory
import app.di16.ViewModelFactory
import app.factories.ListFactory
import app.navigation.NavigationData
import app.navigation.NavigationItems
import app.navigation.StartTab
import app.screen.ScreenViewModel
import org.koin.core.module.Module

class DiModuleInitializer(private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                value as String
            }
            else -> {
                val module = value as Module
                val navIndex = 1
                // Each single gives one shared instance per container. The List and
                // ScreenViewModel factories build a new instance on every request. All definitions
                // except the List one get navIndex 1.
                module.single<NavigationItems>(definition = NavigationItemsFactory(navIndex))
                module.single<StartTab>(definition = StartTabFactory(navIndex))
                module.factory<List<*>>(definition = ListFactory())
                module.single<NavigationData>(definition = DataFactory(navIndex))
                module.factory<ScreenViewModel>(definition = ViewModelFactory(navIndex))
            }
        }
    }
}
