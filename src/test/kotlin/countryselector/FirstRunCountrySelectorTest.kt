package countryselector

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.models.Country
import app.models.Language
import app.session.AppSessionState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.welnevio.android.MainActivity

/**
 * The first run online, as the launcher starts it: no country is chosen yet, so the start offers
 * the country selector with the countries bundled with the app (no country server answers here);
 * picking one and confirming applies it and opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunCountrySelectorTest {

    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
        AppControlState.country.value = Country.empty
        AppControlState.language.value = Language.DEFAULT
        AppControlState.setChanged(false)
        AppControlState.setReady(false)
        AppSessionState.setSessionReady(false)
    }

    @Test
    fun firstRunOffersTheBundledCountriesAndTheChoiceOpensTheStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ShadowChoreographer.setPaused(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val shown = System.currentTimeMillis() + 15_000
        while ("Confirm" !in texts(root) && System.currentTimeMillis() < shown) run(5)
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Ireland", "Israel", "United Kingdom", "Confirm")))

        click(root, "United Kingdom")
        click(root, "Confirm")
        val deadline = System.currentTimeMillis() + 15_000
        while ("Home" !in texts(root) && System.currentTimeMillis() < deadline) run(5)
        assertEquals("SHOP_GB", AppControlState.country.value.channelCode)
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Home", "Bag")))
    }

    private fun run(frames: Int) = repeat(frames) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (view.visibility != View.VISIBLE) return out
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { collect(it, out) }
    }

    private fun texts(root: View) =
        nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node that holds the text. */
    private fun click(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        run(10)
    }
}
