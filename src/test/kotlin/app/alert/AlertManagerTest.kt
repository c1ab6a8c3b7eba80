package app.alert

import android.net.Uri
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link alert: one pending alert at a time; confirming opens its URL in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertManagerTest {

    private val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
    private val alerts = AlertManager(navigation)

    private fun topOfHome() = navigation.backStacks.value[Tab.Home].orEmpty().last()

    @Test
    fun aSecondAlertWaitsAndConfirmOpensTheFirstInTheStore() {
        alerts.show("Leave", "Open the page?", Uri.parse("https://shop.example/a"), false)
        alerts.show("Other", "Ignored", Uri.parse("https://shop.example/b"), true)
        assertEquals("Leave", alerts.alertFlow.value?.title)

        alerts.confirm()
        assertNull(alerts.alertFlow.value)
        assertEquals(Screen.UnhandledUniversalRoute(url = "https://shop.example/a"), topOfHome())
    }

    @Test
    fun dismissClearsTheAlertWithoutNavigating() {
        alerts.show("Leave", "Open the page?", Uri.parse("https://shop.example/a"), false)
        alerts.dismiss()
        assertNull(alerts.alertFlow.value)
        alerts.confirm()
        assertEquals(Tab.Home.rootScreen, topOfHome())
    }
}
