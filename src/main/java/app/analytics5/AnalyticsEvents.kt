/*
 * Contract for navigation, product-page and logout analytics, so callers depend on it rather than
 * on AnalyticsEventTracker.
 */
package app.analytics5

import navigation3.HeroNavItem

interface AnalyticsEvents {

    fun trackPdpView()
    fun trackBackToNext()
    fun trackMenuToggle(isOpen: Boolean)
    fun trackNextPayQuicklink()
    fun trackBackToHomepage()

    fun trackCategoryOpen(title: String)
    fun trackPdpCheckoutStart()
    fun trackToolBarOpen(tab: HeroNavItem)
    fun trackLoggedOut()
}
