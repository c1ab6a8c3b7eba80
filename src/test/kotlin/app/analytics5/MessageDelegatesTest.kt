package app.analytics5

import android.content.Intent
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinNotificationActionType
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageButton
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import deeplink.BranchHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import uk.co.welnevio.android.MainActivity

/**
 * The push and in-app message delegates that MainActivity hands to the Dorsalin SDK: an opened push
 * and an in-app button pass their link to the pending-link holder that the store opens, Branch
 * links start a new Branch session, and the in-app button is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDelegatesTest : StartedAppTest() {

    @Test
    fun pushAndInAppLinksReachTheStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper()
        val pending = koin.get<BranchHandler>().offerUrl

        val push = Dorsalin.pushNotificationsDelegate!!
        push.onPushNotificationOpened(DorsalinNotificationActionType.OPEN_APP, "https://www.shop.example/bag", emptyMap())
        assertNull(pending.value)
        push.onPushNotificationOpened(DorsalinNotificationActionType.DEEPLINK, "https://www.shop.example/bag", emptyMap())
        assertEquals("https://www.shop.example/bag", pending.value)

        push.onPushNotificationOpened(DorsalinNotificationActionType.DEEPLINK, "https://shop.app.link/x1", emptyMap())
        val relaunch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
        assertTrue(relaunch.getBooleanExtra("branch_force_new_session", false))

        Dorsalin.inAppMessageActionCallback!!.inAppMessageClickAction(
            InAppMessage(), InAppMessageButton("Shop now", "https://www.shop.example/sale"), activity,
        )
        assertEquals("https://www.shop.example/sale", pending.value)
        val (name, params) = Firebase.analytics.loggedEvents.last()
        assertEquals("in_app_cta", name)
        assertEquals("Shop now", params!!.getString("action"))

        // An app-store button opens this app's store page instead.
        Dorsalin.inAppMessageActionCallback!!.inAppMessageClickAction(
            InAppMessage(), InAppMessageButton("Update", "https://appstore.example/app"), activity,
        )
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
