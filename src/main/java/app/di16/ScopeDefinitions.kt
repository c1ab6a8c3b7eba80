/*
 * Registers four scoped definitions, and each is built once per scope. CardType comes from the
 * scope id, and both the tab list and the start tab are derived from it.
 */
package app.di16

import app.locator.ServiceLocatorFunction
import app.models.CardType
import navigation.tabs.Tab
import navigation3.HeroNavItem
import navigation3.ServiceLocator
import org.koin.dsl.ScopeDSL

internal class ScopeDefinitions : (ScopeDSL) -> Unit {

    override fun invoke(dsl: ScopeDSL) {
        with(dsl) {
            scoped<ServiceLocator>(definition = ServiceLocatorFunction(2))
            scoped<CardType>(definition = MarketFactory)
            scoped<Collection<Tab>>(definition = NavigationItemsFactory)
            scoped<HeroNavItem>(definition = StartTabFactory)
        }
    }
}
