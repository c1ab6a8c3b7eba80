/*
 * Handles a module or link selection. An external module of type WelraZo either switches the
 * active realm to vip or opens slot management, depending on the active slot, and is always
 * tracked as a VIP sale. Any other selection with a non-empty URL starts navigation, and the
 * module click is also tracked when native modules are on screen.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.cms.modules.ContentModule
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.models.CardType
import app.welrazo.WelraZoSlot as ActiveSlot
import app.welrazo.WelraZoState
import kotlinx.coroutines.launch
import navigation3.Screen

class ModuleSelectionHandler(val viewModel: HomePageViewModel): (String, ContentModule?) -> Unit {
    override fun invoke(url: String, module: ContentModule?) {
        val delegate = viewModel.getDelegate()
        // This reads a snapshot of the slot flow's current value once; later changes do not affect
        // this call.
        val activeSlot: ActiveSlot = WelraZoState.getActiveSlotFlow().value
        if (module is ExternalContentModule && module.externalContentType == ExternalContentType.WelraZo) {
            when (activeSlot) {
                ActiveSlot.ACTIVE_SHOPPING_SLOT, ActiveSlot.ACTIVE_PREVIEW_SLOT -> {
                    AppControlState.setActiveRealm(CardType.vip)
                }

                ActiveSlot.NO_ACTIVE_SLOT -> {
                    viewModel.connectivity.navigate(screen = Screen.SlotManagementScreen())
                }
            }
            // Tracking runs for every slot case, after the realm change or the navigation.
            delegate.trackVipSale(url, activeSlot)
        } else if (url.isNotEmpty()) {
            // navigateRequest runs in a launched coroutine, so the click tracking below does not
            // wait for it.
            viewModel.viewModelScope.launch {
                viewModel.navigateRequest(url)
            }
            if (viewModel.homeStateFlow.value is HomepageState.NativeModuleContentSuccessState) {
                // A null module skips tracking but still navigates.
                module?.let {
                    delegate.trackModuleClick(url, it)
                }
            }
        }
    }
}
