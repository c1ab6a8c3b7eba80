/*
 * Koin factories for the brand's navigation tab list and for a new EventStore.
 */
package app.di16

import app.models.CardType
import app.tracking2.EventStore
import navigation.tabs.Tab
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationItemsFactory : (Scope, ParametersHolder) -> List<Tab> {

    // Each brand leaves out the tabs it doesn't offer.
    override fun invoke(scope: Scope, params: ParametersHolder) = when (scope.get<CardType>()) {
        // The order follows Tab.entries. The when has no else branch, so each CardType value needs
        // a case here. For vip, the list is every tab except Home and Account.
        CardType.next, CardType.victoriasSecret, CardType.made, CardType.reiss ->
            Tab.entries.filter { it != Tab.ReturnToNext }
        CardType.vip -> Tab.entries.filter { it != Tab.Home && it != Tab.Account }
        CardType.seasons -> Tab.entries.filter { it != Tab.ReturnToNext && it != Tab.Account }
    }
}

internal object EventStoreFactory : (Scope, ParametersHolder) -> EventStore {

    override fun invoke(scope: Scope, params: ParametersHolder) = EventStore()
}
