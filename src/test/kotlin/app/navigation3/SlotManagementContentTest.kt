package app.navigation3

import testing.webView
import testing.nodes
import testing.all
import testing.idle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.di16.AppModules
import app.peltedor.viewmodel.SlotManagementViewModel
import app.peltedor.viewmodel.WebAnalyticsBridge
import app.welrazo.WelraZoAgent
import app.welrazo.store.WelraZoSession
import appcontrol.FeatureFlags
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import consent.DeviceInfo
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.StartedAppTest
import testing.dropRoutes
import testing.useRoutes
import testing.website
import kotlinx.coroutines.awaitCancellation
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

/**
 * The sale's slot registration page as the navigation host shows it: the page of the sale session
 * in a web view, its booking events reported, and closed from its button or when the session has
 * run out.
 */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class SlotManagementContentTest : StartedAppTest() {
    private val calls = mutableListOf<String>()

    private inner class Sale(val valid: Boolean, val hang: Boolean = false) : WelraZoAgent {
        override suspend fun getScheduledEvent(ignoreCache: Boolean) { calls += "scheduledEvent $ignoreCache" }
        override fun startEventLookupPolling() = Unit
        override fun stopPolling() = Unit
        override fun cancelScope() = Unit
        override suspend fun getWelraZoSession() = if (hang) awaitCancellation() else
            WelraZoSession(if (valid) "key" else "", null, null, Clock.System.now() + 1.hours, null)
        override fun hidePreview() { calls += "hidePreview" }
        override fun clearAll() = Unit
        override fun showShopping() = Unit
        override fun hideShopping() { calls += "hideShopping" }
    }

    @After
    fun stop() = dropRoutes()

    // Frames come with the clock, so the spinner's endless animation lets the looper idle.
    /** The store realm's scope with the slot page open on the current tab. */
    private fun openPage(valid: Boolean): Pair<Scope, ComponentActivity> {
        ShadowChoreographer.setPaused(true)
        // The realm's routes give the website's base URL.
        useRoutes(website)
        koin.loadModules(AppModules.storeModule + AppModules.modules + module { single<WelraZoAgent> { Sale(valid) } }, allowOverride = true)
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        scope.get<NavigationManager>().navigate(screen = Screen.SlotManagementScreen())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { SlotManagementContent(Modifier)(Screen.SlotManagementScreen()) } }
        idle()
        return scope to activity
    }

    private fun NavigationManager.top() = backStacks.value.getValue(currentTab.value).last()

    @Test
    fun thePageOfTheSessionLoadsReportsABookingAndCloses() {
        val (scope, activity) = openPage(valid = true)
        val web = webView(activity.window.decorView)!!
        assertEquals("https://shop.example/account/register/slot", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("hidePreview"), calls)

        val bridge = shadowOf(web).getJavascriptInterface("AnalyticsWebInterface") as WebAnalyticsBridge
        bridge.push("""{"event":"trackGaEvent","link_id":"time_slot","link_name":"10:00"}""")
        assertEquals("Booking", Firebase.analytics.loggedEvents.last().first)
        // A confirmed booking's link name splits into its time and place; other events send nothing.
        bridge.push("""{"event":"trackgaevent","link_id":"confirm_booking","link_name":"10:00|Store A"}""")
        val confirmed = Firebase.analytics.loggedEvents.last()
        assertEquals(listOf("confirm_time", "10:00", "Store A"), listOf("action", "confirm_time", "confirm_location").map { confirmed.second!!.getString(it) })
        bridge.push("""{"event":"pageView","link_id":"time_slot","link_name":"11:00"}""")
        bridge.push("""["trackgaevent"]""")
        assertSame(confirmed, Firebase.analytics.loggedEvents.last())

        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(listOf("hidePreview", "hideShopping", "scheduledEvent true"), calls)
        assertEquals(false, scope.get<NavigationManager>().top() is Screen.SlotManagementScreen)
    }

    @Test
    fun anExpiredSessionClosesThePage() {
        val (scope, _) = openPage(valid = false)
        assertEquals(emptyList<String>(), calls)
        assertEquals(false, scope.get<NavigationManager>().top() is Screen.SlotManagementScreen)
    }

    @Test
    fun leavingThePageWhileItsSessionLoadsClosesNoOtherScreen() {
        useRoutes(website)
        koin.loadModules(AppModules.storeModule + AppModules.modules + module { single<WelraZoAgent> { Sale(valid = true, hang = true) } }, allowOverride = true)
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        val navigation = scope.get<NavigationManager>()
        navigation.navigate(screen = Screen.SlotManagementScreen())
        val store = ViewModelStore()
        ViewModelProvider(store, viewModelFactory { initializer { scope.get<SlotManagementViewModel>() } })[SlotManagementViewModel::class.java].loadContent()
        idle()
        val stacks = navigation.backStacks.value
        store.clear()
        idle()
        assertEquals(stacks, navigation.backStacks.value)
    }
}
