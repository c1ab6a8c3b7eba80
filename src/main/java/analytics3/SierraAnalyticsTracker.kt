/*
 * Reports each screen event to an AnalyticsService under the name "sierra_ai", with two
 * parameters: an "action" verb and an "option" text. Every method looks up a localized string
 * keyed by its verb and seeds a builder with the screen name, the word Sierra and the upper-cased
 * country and language codes. It hands both to StringSuffixAppender with a " | " separator. The
 * codes are read once, when the tracker is constructed.
 */
package analytics3

import app.appcontrol.AppControlState
import app.chat.StringSuffixAppender
import app.models.Country
import app.models.Language
import kotlin.Pair
import store.BundleStore
import app.tracking.AnalyticsService
import java.util.Locale

class SierraAnalyticsTracker(
    private val eventSender: AnalyticsService
) : AnalyticsTracker {
    /**
     * Holds the current country's code, upper-cased with Locale.ROOT, so "us" becomes "US"
     * whatever the device locale; the cast throws at construction if the value is not a Country.
     */
    private val appName: String = (AppControlState.country.value as Country).countryCodeAlpha2.uppercase(Locale.ROOT)
    /**
     * Holds the language code, upper-cased the same way, so "en" becomes "EN"; together the two
     * fields form the "US-EN" tail of each option text.
     */
    private val appVersion: String = (AppControlState.language.value as Language).languageCodeAlpha2.uppercase(Locale.ROOT)

    override fun trackLoad(screenName: String) {
        // The lookup key matches the action verb sent below.
        val screenActions  = BundleStore.getLocalized("load")
        // For screenName "Home" with those codes, the builder starts as "Home | Sierra | US-EN".
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        // The localized text, the separator and the builder go to StringSuffixAppender, and its
        // result becomes the option parameter.
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,appInfo)
        val params = mapOf(
            Pair("action", "load"),
            Pair("option", action)
        )

        // The action value is the fixed English verb rather than the localized text, so events
        // from every language share one action key.
        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackClick(screenName: String) {
        // Same steps as trackLoad, keyed by "click".
        val screenActions = BundleStore.getLocalized("click")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "click"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackPageview(screenName: String) {
        // Same steps, keyed by "pageview".
        val screenActions = BundleStore.getLocalized("pageview")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "pageview"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackImpression(screenName: String) {
        // Same steps, keyed by "impression".
        val screenActions = BundleStore.getLocalized("impression")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "impression"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackOpen(screenName: String) {
        // Same steps, keyed by "open".
        val screenActions = BundleStore.getLocalized("open")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "open"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackClose(screenName: String) {
        // Same steps, keyed by "close".
        val screenActions = BundleStore.getLocalized("close")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "close"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }

    override fun trackSubmit(screenName: String) {
        // Same steps, keyed by "submit".
        val screenActions = BundleStore.getLocalized("submit")
        val appInfo = StringBuilder("$screenName | Sierra | $appName-$appVersion")
        val action = StringSuffixAppender.appendSuffix(" | ", screenActions,  appInfo)
        val params = mapOf(
            Pair("action", "submit"),
            Pair("option", action)
        )

        eventSender.trackEvent("sierra_ai", params)
    }
}
