package totalplatform.features.shoppingbag.viewmodel

import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sale-event bag's view model: the bag screen's calls, plus the agent's streams it maps, the
 * VAT line and the credit banner switches.
 */
interface WelraZoBagActions : ShoppingBagCallbacks {
    val shoppingBagItems: Flow<List<ShoppingBagItemDTO>>
    val itemsStates: MutableStateFlow<List<SaveForLaterActions>>
    val bag: Flow<ShoppingBagContentDTO>
    val shouldShowVatIncluded: MutableStateFlow<Boolean>
    val vatIncludedTranslation: MutableStateFlow<String>

    fun shouldShowCmsCreditBanner(showCreditBanner: Boolean?): Boolean

    fun setCmsCreditBannerPageId(showShoppingBagBanner: Boolean)
}
