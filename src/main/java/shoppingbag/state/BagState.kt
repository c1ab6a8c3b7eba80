/*
 * Immutable snapshot of the shopping bag screen, combining price totals, items, promotions, CMS
 * credit banner data, an optional quick buy sheet and VAT display settings. Its defaults describe
 * an empty bag with zero prices and nothing shown, and updates are made with copy().
 */
package shoppingbag.state

import notification.BagNotification
import app.shoppingbag.dto.ChargeIncentive
import app.shoppingbag.dto.ShoppingBagCmsContentPlacement
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Currency, masId, the CMS page id and the quick buy sheet default to null, so consumers must
 * handle their absence; both show flags default to false.
 */
data class BagState(
    val emptyBag: Boolean = true,
    val totalPrice: Double = 0.0,
    val totalDiscount: Double = 0.0,
    val finalPrice: Double = 0.0,
    val currency: String? = null,
    val notificationType: BagNotification = BagNotification.NONE,
    val items: List<SaveForLaterActions> = emptyList(),
    val freeGiftPromotions: List<FreeGiftPromotion> = emptyList(),
    val masId: String? = null,
    val cmsCreditBannerPageId: String? = null,
    val cmsCreditBannerPlacements: List<ShoppingBagCmsContentPlacement> = emptyList(),
    val cmsCreditBannerVariables: Map<String, String> = mapOf(),
    val showCmsCreditBanner: Boolean = false,
    val quickBuyJalviVoSheet: QuickBuyJalviVoSheet? = null,
    val shouldShowVatIncluded: Boolean = false,
    val vatIncludedTranslation: String = "",
    val chargesAndIncentives: List<ChargeIncentive> = emptyList()
)
