package app.cyvotra

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.tracking.AnalyticsService
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import consent.DeviceInfo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import store.StoreInitializer
import testing.nodes
import testing.waitFor

/** The store app bar's AI personal shopper button, as the started app's shell shows it (AlreZaViewModel's flag). */
abstract class PersonalShopperButtonTest {
    val events: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.personalshoppersierra.is-enabled", LDValue.of(false))
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    /** Starts the app online in the UK, consent given, the remote flag as [enabled], recording the AI shopper's analytics. */
    fun start(enabled: Boolean) = run {
        val koin = GlobalContext.get()
        val service = koin.get<AnalyticsService>()
        val recorder = object : AnalyticsService by service, StoreInitializer by service as StoreInitializer {
            override fun initialize() = (service as StoreInitializer).initialize()
            override fun trackEvent(name: String, properties: Map<String, Any?>) {
                if (name == "sierra_ai") events += properties
            }
        }
        koin.loadModules(listOf(module { single<AnalyticsService> { recorder } }), allowOverride = true)
        LDClient.init().setFlag("app.personalshoppersierra.is-enabled", LDValue.of(enabled))
        val controller = testing.launchOnlineInUk()
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        controller
    }

    fun shopperButton(root: View) = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Ai Shopper") }
}

/** Consent given, the next realm and the remote flag on: the button shows; a tap opens the shopper and reports the click against the home page. */
@RunWith(RobolectricTestRunner::class)
class PersonalShopperButtonShownTest : PersonalShopperButtonTest() {
    @Test
    fun theAppBarButtonOpensThePersonalShopper() {
        val controller = start(enabled = true)
        val root = controller.get().window.decorView
        val home = waitFor(controller, "(none)") { shopperButton(root) != null }
        var button = shopperButton(root)
        assertTrue(home.toString(), button != null && "Home" in home)
        while (button!!.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button.config[SemanticsActions.OnClick].action!!.invoke()

        val shown = waitFor(controller, "AI Assistant")
        assertTrue(shown.toString(), "AI Assistant" in shown)
        val click = events.first { it["action"] == "click" }
        assertTrue(events.toString(), (click["option"] as String).startsWith("HomePage | Sierra | "))
    }
}

/** With the remote flag off the button stays hidden. */
@RunWith(RobolectricTestRunner::class)
class PersonalShopperButtonHiddenTest : PersonalShopperButtonTest() {
    @Test
    fun withTheRemoteFlagOffTheAppBarHasNoShopperButton() {
        val controller = start(enabled = false)
        val root = controller.get().window.decorView
        val home = waitFor(controller, "Home")
        repeat(10) { waitFor(controller, "(none)") { true } }
        assertTrue(home.toString(), "Home" in home)
        assertFalse(shopperButton(root) != null)
    }
}
