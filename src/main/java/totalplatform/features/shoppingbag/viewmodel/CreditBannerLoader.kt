/*
 * Fetches the credit banner and stores it in creditBannerLoaded.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun loadCreditBanner(model: ShoppingBagViewModel) {
    model.creditBannerLoaded.value = model.recommendationsDelegate.getCreditBanner()
}
