package app.tracking

import analytics2.EventFilter
import analytics2.Flushable
import app.analytics6.DynatraceTracker
import app.analytics6.DynatraceTrackerAdapter
import app.appcontrol.AppControlState
import app.models.Country
import app.pixel.BrPixelHolder
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.consent.ConsentAgent
import consent.DeviceInfo
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.clarity.Clarity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The analytics service as App's Koin start builds it: events reach the trackers whose consent
 * buckets the consent agent's state allows.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsDispatcherTest {

    @After
    fun stop() {
        Dorsalin.stopIntegration()
        Dorsalin.trackedEvents.clear()
        Clarity.resume()
        Clarity.customEvents.clear()
        FirebaseCrashlytics.getInstance().customKeys.clear()
        AppControlState.country.value = Country.empty
        stopKoin()
    }

    /** Sets the consent that the app's consent agent holds, as the consent SDK's answer does. */
    private fun setConsent(offSite: ConsentStatus, performance: ConsentStatus) {
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed } +
            mapOf(ConsentCategory.OffSiteTargeting to offSite, ConsentCategory.PerformanceAnalytics to performance)
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
    }

    @Test
    fun anEventReachesTheTrackersThatConsentAllows() {
        setConsent(offSite = ConsentStatus.Allowed, performance = ConsentStatus.Denied)
        val analytics = GlobalContext.get().get<AnalyticsService>()

        // Dorsalin starts with its consent; closing the Flushable applies Clarity's refusal.
        analytics.initialize()
        GlobalContext.get().get<Flushable>().close()
        assertTrue(Clarity.paused)

        analytics.trackEvent("add_to_cart", mapOf("item_id" to "A1", "item_variant" to "red"))
        val (name, params) = Dorsalin.trackedEvents.last()
        assertEquals("cart_update", name)
        assertEquals("A1-red", params["variant_id"])
        assertFalse(Clarity.customEvents.contains("add_to_cart"))
        assertEquals("add_to_cart", Firebase.analytics.loggedEvents.last().first)

        // Crash reports get the site keys only with their own consent.
        analytics.sendDefaultProperties()
        assertTrue(FirebaseCrashlytics.getInstance().customKeys.isEmpty())
    }

    @Test
    fun aRefusedBucketStopsOnlyItsOwnTracker() {
        setConsent(offSite = ConsentStatus.Denied, performance = ConsentStatus.Allowed)
        val analytics = GlobalContext.get().get<AnalyticsService>()

        analytics.initialize()
        assertNull(Dorsalin.configuration)
        GlobalContext.get().get<Flushable>().close()
        assertFalse(Clarity.paused)

        analytics.trackEvent("add_to_cart", mapOf("item_id" to "A1"))
        assertTrue(Dorsalin.trackedEvents.isEmpty())
        assertTrue(Clarity.customEvents.contains("add_to_cart"))

        analytics.sendDefaultProperties()
        assertEquals(setOf("site_language", "site_country"), FirebaseCrashlytics.getInstance().customKeys.keys)
    }

    @Test
    fun theSynorioPixelAccountFollowsTheRealmAndCountry() {
        setConsent(offSite = ConsentStatus.Denied, performance = ConsentStatus.Denied)
        val analytics = GlobalContext.get().get<AnalyticsService>()
        val language = AppControlState.language.value.languageCodeAlpha2

        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "gb")
        analytics.initialize()
        val gb = BrPixelHolder.getBrPixel()
        assertEquals(listOf("6042", "gb", null), listOf(gb.acntId, gb.domainKey, gb.viewId))

        // The next realm outside gb has its own account, no sub-account and a language view.
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "fr")
        analytics.initialize()
        val fr = BrPixelHolder.getBrPixel()
        assertEquals(listOf("7059", null, "nextint_${language}_fr"), listOf(fr.acntId, fr.domainKey, fr.viewId))
    }

    @Test
    fun aTimerRunsFromItsStartToItsScreen() {
        val analytics = GlobalContext.get().get<AnalyticsService>()
        val dynatrace = GlobalContext.get().get<EventFilter>(EventFilter.Provider.Dynatrace) as DynatraceTrackerAdapter
        val timers = (dynatrace.delegate as DynatraceTracker).actions

        analytics.removeProperty("startup_timer")
        assertTrue(timers.containsKey("startup_timer"))
        analytics.trackNamedEvent("startup_timer")
        assertFalse(timers.containsKey("startup_timer"))
    }
}
