package app.pdp

import app.deeplink.ProductLinkHandler
import navigation3.NavigationManager
import navigation3.Screen
import pricing.local.StyleConfiguration
import product.category.ProductCategory

/**
 * Gift cards and e-vouchers have their own product page: a PDP opened with such an item code
 * (ProductLinkHandler's gift-card and e-voucher forms) opens that page instead.
 */
class DranoToRedirectDelegate(private val navigationManager: NavigationManager) : DranotoChecker {
    override fun shouldRedirect(styleConfiguration: StyleConfiguration, itemNumber: String, isExternalLink: Boolean): Boolean {
        val category = when {
            ProductLinkHandler.isItemCode(itemNumber, "e") -> ProductCategory.DRANOTO
            ProductLinkHandler.isItemCode(itemNumber, "g") -> ProductCategory.GIFTCARD
            else -> return false
        }
        navigationManager.navigate(screen = Screen.ProductDetailScreen(itemNumber, "", category, styleConfiguration.title, isExternalLink = isExternalLink))
        return true
    }
}
