package app.consent

import android.app.AlertDialog
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.appcontrol.RealmStateHolder
import app.evvoro.api.ContentService
import app.config.ContingencyConfig
import app.config.ContingencyType
import app.models.Country
import com.facebook.FacebookSdk
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import consent.DeviceInfo
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * The consent prompt at start: with the consent-mode flag on and a country with a consent domain,
 * the splash starts the consent SDK, MainActivity shows its banner while consent is pending, and the
 * user's answer switches the analytics, crash reporting and Facebook settings on or off.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentPromptTest {

    @After
    fun stop() {
        AppControlState.country.value = Country.empty
        // The start applies the configuration once consent is given; the next test starts before it again.
        AppControlState.setChanged(false)
        AppControlState.setReady(false)
        RealmStateHolder.contingencyConfig.value = ContingencyConfig.defaultConfig
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    private fun answerBanner(button: Int): ConsentState {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LDClient.init().setFlag("app.consentmode-onetrust.is-enabled", LDValue.of(true))
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "gb", oneTrustDomainIdentifierAndroid = "domain-gb")
        // Online: AppControl's connectivity check reports no validated network first; then none is forced.
        GlobalContext.get().get<ContentService>()
        repeat(100) { if (RealmStateHolder.contingencyConfig.value.contingencyType != ContingencyType.NoInternet) Thread.sleep(50) }
        RealmStateHolder.contingencyConfig.value = ContingencyConfig.defaultConfig
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        val agent = GlobalContext.get().get<DeviceInfo>()
        assertEquals(ConsentState.DisplayPopup(true), agent.state.value)
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
        return agent.state.value
    }

    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    @Test
    fun acceptingTheBannerSwitchesTheTrackersOn() {
        val state = answerBanner(AlertDialog.BUTTON_POSITIVE) as ConsentState.Initialized
        assertEquals(ConsentStatus.Allowed, state.states[ConsentCategory.PerformanceAnalytics])
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, Firebase.analytics.consent[FirebaseAnalytics.ConsentType.AD_STORAGE])
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled)
        assertEquals(true, FacebookSdk.flags["autoLogAppEvents"])
        assertTrue(Firebase.analytics.loggedEvents.any { it.first == "app_launched" })
    }

    @Test
    fun rejectingTheBannerLeavesThemOff() {
        val state = answerBanner(AlertDialog.BUTTON_NEGATIVE) as ConsentState.Initialized
        assertEquals(ConsentStatus.Denied, state.states[ConsentCategory.PerformanceAnalytics])
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, Firebase.analytics.consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE])
        assertFalse(FirebaseCrashlytics.getInstance().collectionEnabled)
        assertEquals(false, FacebookSdk.flags["autoLogAppEvents"])
    }

    /** The favourites' "manage cookies" button (ConsentManager.reset) opens the preference centre. */
    @Test
    fun thePreferenceCentreChangesAGivenConsent() {
        answerBanner(AlertDialog.BUTTON_POSITIVE)
        GlobalContext.get().get<ConsentManager>().reset()
        idle()
        assertEquals(ConsentState.DisplayPopup(false), GlobalContext.get().get<DeviceInfo>().state.value)
        val centre = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Privacy preferences", shadowOf(centre).title)
        centre.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val state = GlobalContext.get().get<DeviceInfo>().state.value as ConsentState.Initialized
        assertEquals(ConsentStatus.Denied, state.states[ConsentCategory.OffSiteTargeting])
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, Firebase.analytics.consent[FirebaseAnalytics.ConsentType.AD_STORAGE])
    }
}
