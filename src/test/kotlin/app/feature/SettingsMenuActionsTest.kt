package app.feature

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.clickTagged
import uk.co.welnevio.android.MainActivity

/**
 * The app bar's settings menu in the started app, with its push-notification and rate-app rows
 * switched on: each row is an event of the notification onboarding (OnboardingEvent).
 */
abstract class SettingsMenuActionsTest {
    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    /** Runs frames until [done] holds (ten seconds at most). */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Starts the app online with both rows on, and opens the app bar's settings menu. */
    fun openMenu(): ActivityController<MainActivity> {
        LDClient.init().setFlag("app.pushnotificationssetting.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("app.ratefromsettings.is-enabled", LDValue.of(true))
        val controller = testing.launchOnlineInUk()
        clickTagged("tp_appbar_settings_icon")
        return controller
    }
}

@RunWith(RobolectricTestRunner::class)
class RateAppFromSettingsMenuTest : SettingsMenuActionsTest() {
    @Test
    fun theRateRowOpensTheAppsPageInThePlayStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openMenu()
        clickTagged("settingMenu-menu-item-rate_app")
        var started = emptyList<android.content.Intent>()
        until { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.`package` == "com.android.vending" } }

        val store = started.single { it.`package` == "com.android.vending" }
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class PushNotificationsFromSettingsMenuTest : SettingsMenuActionsTest() {
    @Test
    fun thePushRowAsksForTheNotificationPermissionWhileNotificationsAreOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = openMenu().get()
        val before = shadowOf(activity).lastRequestedPermission
        clickTagged("settingMenu-menu-item-push_notifications")
        until { shadowOf(activity).lastRequestedPermission !== before }

        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request !== before && Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
    }
}
