/*
 * Picks the starting tab from the scope's CardType, and builds WebAnalyticsDelegate from one
 * scoped dependency.
 */
package app.di16

import app.models.CardType
import app.tracking2.WebAnalyticsDelegate
import navigation.tabs.Tab
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartTabFactory : (Scope, ParametersHolder) -> Tab {

    override fun invoke(scope: Scope, params: ParametersHolder) = when (scope.get<CardType>()) {
        CardType.next, CardType.victoriasSecret, CardType.made, CardType.reiss, CardType.seasons -> Tab.Home
        // vip starts on Search; its tab list from NavigationItemsFactory has no Home tab.
        CardType.vip -> Tab.Search
    }
}

internal object WebAnalyticsDelegateFactory : (Scope, ParametersHolder) -> WebAnalyticsDelegate {

    override fun invoke(scope: Scope, params: ParametersHolder) = WebAnalyticsDelegate(scope.get())
}
