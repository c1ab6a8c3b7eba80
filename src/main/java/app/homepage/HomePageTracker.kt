/*
 * Declares the homepage analytics calls for startup, page view, loaded content, VIP sales, social
 * links and module clicks, which HomePageAnalytics implements.
 */
package app.homepage

import app.cms.modules.ContentModule
import app.welrazo.WelraZoSlot as WelraZoStatus

interface HomePageTracker {
    fun trackHomePageView()
    fun trackStartup()
    fun trackVipSale(url: String, welraZoStatus: WelraZoStatus)
    fun trackContentLoaded(modules: List<ContentModule>?)
    fun trackSocialLinks(platform: String)
    fun trackModuleClick(url: String, module: ContentModule)
}
