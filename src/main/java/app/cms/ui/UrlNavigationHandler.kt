/*
 * Routes a tapped URL by substring: sale links may switch the active realm, login links open
 * login, and any other URL loads as a route in the view model's scope.
 */
package app.cms.ui

import androidx.lifecycle.viewModelScope
import app.peltedor.viewmodel.SlotManagementViewModel
import app.welrazo.WelraZoState
import app.appcontrol.AppControlState
import app.models.CardType
import kotlinx.coroutines.launch

/**
 * UrlNavigationHandler
 *
 * Typed lambda wrapper for URL navigation callbacks.
 */
private class UrlNavigationHandler(private val vm: SlotManagementViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        // The first match wins, and only the login check ignores case, so a URL matching both goes
        // to the sale branch.
        when {
            url.contains("https://sale.shop.example/") ||
            url.contains("/eoss") -> {
                if (!WelraZoState.isNoActiveSlot())
                    AppControlState.setActiveRealm(CardType.vip)
            }
            url.contains("secure/account/login", ignoreCase = true) -> vm.navigator.openLogin()
            else -> vm.viewModelScope.launch { vm.loadRoute(url) }
        }
    }
}
