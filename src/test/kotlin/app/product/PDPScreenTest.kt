package app.product

import testing.nodes
import testing.all
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dranoto.PdpEventHandler
import app.pdp.model.PdpState
import app.pdp.state2.ButtonState
import app.pdp.state2.SizeGuideState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import app.pdp.state.PdpState as PdpComponent

/** The product page shows a loaded product's summary and sends its add to bag to the page's handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PDPScreenTest {
    @Test
    fun aLoadedProductShowsItsSummaryAndAddsToBag() {
        ShadowChoreographer.setPaused(true)
        val summary = PdpComponent.ProductSummary(title = "Linen shirt", formattedPrice = "£30", formattedSalePrice = null,
            formattedOriginalPrice = null, itemNumber = "123456", showItemNumber = true)
        val addToBag = PdpComponent.AddToBagBtn(addBagViewState = ButtonState.Enabled)
        val state = PdpState.ItemDetails("Linen shirt", listOf(summary, addToBag), null, null, null, false)
        val calls = mutableListOf<String>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PdpEventHandler::class.java)) { proxy, method, args ->
            calls += method.name
            when (method.name) {
                "getState" -> MutableStateFlow<PdpState>(state)
                "getSheetState" -> MutableStateFlow(null)
                "getSizeGuideUiState" -> MutableStateFlow<SizeGuideState>(SizeGuideState.Idle)
                "isSizingGuideAvailable" -> MutableStateFlow(false)
                "isEarlySaleActive", "isExternalLink" -> false
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "handler"
                else -> Unit
            }
        } as PdpEventHandler

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PDPScreen(Modifier, PaddingValues(), handler) }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val shown = nodes(activity.window.decorView)
        val texts = shown.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf("Linen shirt", "£30", "123456", "Add to bag")))

        shown.first { it.config.getOrNull(SemanticsProperties.TestTag) == "PDP_ADD_TO_BAG" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, calls.count { it == "addToBag" })
    }
}
