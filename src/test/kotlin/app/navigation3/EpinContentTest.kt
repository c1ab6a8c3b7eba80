package app.navigation3

import testing.localServer
import testing.url
import testing.nodes
import testing.texts
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import kotlinx.serialization.json.Json
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.awaitStart
import testing.storeRealm

/**
 * The promo code / e-PIN entry as the navigation host shows it: the screen's view model from
 * App's Koin modules in the store realm's scope, its code sent to the classic API on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class EpinContentTest {
    private val server = localServer { exchange ->
        exchange.requestBody.readBytes()
        200 to "\"Code Applied\""
    }

    private val defaultNetworks = AppControlState.requestState

    @After
    fun stop() {
        AppControlState.requestState = defaultNetworks
        server.stop(0)
        stopKoin()
    }

    private fun ComponentActivity.idle(): List<SemanticsNode> {
        repeat(50) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        return nodes(window.decorView)
    }

    private fun List<SemanticsNode>.tagged(tag: String) = first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun aBlankCodeIsRefusedAndAGoodCodeIsApplied() {
        // Frames come with the clock, so the spinner's endless animation lets the looper idle.
        ShadowChoreographer.setPaused(true)
        awaitStart()
        val base = BaseUrls.DEFAULT.copy(classic = server.url("api/"))
        AppControlState.requestState = NetworkBuilder("test", base, "", "en", null, Json, KtorNetworkDebugger(), null)
        val scope = storeRealm()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { EpinContent(Screen.Epin()) } }
        var nodes = activity.idle()
        assertTrue(nodes.texts().contains("Redeem a promo code or e-PIN"))

        nodes.tagged("EPIN_BUTTON").config[SemanticsActions.OnClick].action!!.invoke()
        nodes = activity.idle()
        assertTrue(nodes.texts().contains("Please enter a promo code or e-PIN"))

        nodes.tagged("EPIN_CODE_FIELD").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("GOOD"))
        nodes = activity.idle()
        // Typing clears the error.
        assertTrue("Please enter a promo code or e-PIN" !in nodes.texts())
        nodes.tagged("EPIN_BUTTON").config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { if ("Code applied" !in nodes.texts()) nodes = activity.idle() }
        // The button's label follows the theme's text transform.
        assertTrue(nodes.texts().map { it.lowercase() }.containsAll(listOf("code applied", "your code has been applied to your bag", "continue shopping")))
    }
}
