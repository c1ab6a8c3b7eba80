package totalplatform.core.webcommon

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.navigation3.MyAccountContent
import appcontrol.FeatureFlags
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.StartedAppTest
import testing.dropRoutes
import testing.idle
import testing.storeRealm
import testing.webView
import testing.website

/**
 * A brand site's root asked for from an account page (WebCommon.Screen's client): kept out of the
 * page, and on the sale (VIP) site it means continue shopping, which closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageContinueShoppingTest : StartedAppTest() {
    @After
    fun stop() {
        dropRoutes()
    }

    @Test
    fun theSaleSitesRootClosesTheAccountPage() {
        ShadowChoreographer.setPaused(true)
        val scope = storeRealm(website)
        val navigation = scope.get<NavigationManager>()
        navigation.navigate(screen = Screen.MyAccount())
        val shown = { navigation.backStacks.value[navigation.currentTab.value]!!.last() }
        assertTrue(shown() is Screen.MyAccount)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { MyAccountContent(Modifier, navigation)(shown() as Screen.MyAccount) } }
        idle()
        val web = webView(activity.window.decorView)!!
        val client = shadowOf(web).webViewClient

        // Outside the sale site a brand site's root is only kept out.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://www.brandone-uk.example/")))
        idle()
        assertTrue(shown() is Screen.MyAccount)

        FeatureFlags.realm.value = models.Realm.vip
        try {
            assertTrue(client.shouldOverrideUrlLoading(web, request("https://www.brandone-uk.example/")))
        } finally {
            FeatureFlags.realm.value = null
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (shown() is Screen.MyAccount && System.currentTimeMillis() < deadline) idle()
        assertEquals(false, shown() is Screen.MyAccount)
    }
}
