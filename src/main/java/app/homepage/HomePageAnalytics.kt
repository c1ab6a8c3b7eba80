/*
 * Reports homepage events to an AnalyticsService: startup timers with a global page property, the
 * page view, the ordered list of loaded content modules, and clicks on VIP sales, social links and
 * content modules. Each method builds a map of string values and passes it to the sink; the class
 * keeps no state besides the sink.
 */
package app.homepage

import app.analytics.LoadTimerEvent
import app.analytics4.Analytics
import app.appcontrol.AppControlState
import app.cms.modules.BrandsAnimatorModule
import app.cms.modules.ButtonListModule
import app.cms.modules.ContentModule
import app.cms.modules.MultiCarouselModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.StackType
import app.cms.modules.TextTeaserModule
import app.welrazo.WelraZoSlot as WelraZoStatus
import app.tracking.AnalyticsService

class HomePageAnalytics(private val sink:AnalyticsService):HomePageTracker {
    override fun trackHomePageView() {
        // Drops the property under the homepage timer path, the same path trackStartup passes to
        // trackNamedEvent.
        sink.removeProperty(LoadTimerEvent.HOMEPAGE.timerPath)
        sink.trackCustomEvent("Home", mapOf())
    }

    override fun trackStartup() {
        sink.trackNamedEvent(LoadTimerEvent.STARTUP.timerPath)
        sink.trackNamedEvent(LoadTimerEvent.HOMEPAGE.timerPath)

        sink.setGlobalProperties(mapOf("synthetic_page_url" to "homepage/homepage"))
        Analytics.trackSimple("pixel_title", "homepage", this.sink, "homepage_appear")

    }

    override fun trackVipSale(url: String, welraZoStatus: WelraZoStatus) {
        val params = mapOf("content_type" to "vip",
            "sale_event_status" to welraZoStatus.name,
        "destination_url" to url)
        sink.trackEvent("homepage", params)
    }

    override fun trackContentLoaded(modules: List<ContentModule>?) {
        // Types and ids are collected in parallel, so the nth entry of content_order belongs to
        // the nth entry of contentModule_ids; for example, types "a" and "b" give "a, b".
        val order = arrayListOf<String>()
        val ids =  arrayListOf<String>()
        // A null list sends both keys as empty strings.
        modules?.let { m->
            m.forEach {
                order.add(it.type)
                ids.add(it.id)
            }
        }

        sink.trackEvent("homepage_loaded", mapOf("content_order" to order.joinToString(", "),
            "contentModule_ids" to ids.joinToString(", ")))
    }

    override fun trackSocialLinks(platform: String) {
        // Underscores are removed before wrap(), so "you_tube" is wrapped as "youtube".
        val payloadPair = "social_links" to platform.replace("_", "").wrap()
        val payloadMap = mutableMapOf<String, String?>()

        payloadMap += payloadPair

        // The client key is added only in the Seasons realm.
        if (AppControlState.isSeasonsRealm) payloadMap +=  "client" to "Seasons"
        sink.trackEvent("social", payloadMap)
    }

    override fun trackModuleClick(url: String, module: ContentModule) {
        val params = buildMap<String, String?> {
            put("content_type", module.type)
            put("destination_url", url)

            // Each known module subtype adds its own id key; any other type adds nothing, leaving
            // only content_type and destination_url.
            val map:Map<String, String> = when(module)  {
                is BrandsAnimatorModule -> keyValue("brandAnimator_id", module.id)
                 is ButtonListModule -> keyValue("buttonModule_id", module.id)
                is MultiCarouselModule -> mapOf(
                    "verticalServices_id" to module.id,
                    "action" to "click"
                )
                is MultiTeaserModule -> keyValue(when (module.teaserView) {
                    // BabyStack teasers report their id as circlePill_id; every other teaser view
                    // reports it as teaser_id.
                    StackType.BabyStack -> "circlePill_id"
                    else ->"teaser_id"
                }, module.id)

                is TextTeaserModule ->
                    keyValue("teaser_id", module.id)
                else -> emptyMap()
            }
            putAll(map)
        }
        sink.trackEvent("homepage", params)
    }

}
