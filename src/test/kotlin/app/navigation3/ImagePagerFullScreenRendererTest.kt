package app.navigation3

import testing.nodes
import testing.all
import testing.idle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.pdp.PdpAnalyticsTracker
import app.pdp.mapper.ProductRowBuilder
import app.pdp.model.ComponentSelection
import app.pdp.state.PdpState
import app.product2.PdpData
import app.product2.PdpImagery
import app.product2.PdpOption
import app.product2.PdpVariantData
import appcontrol.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import pricing.local.StyleConfiguration
import sizeguide.data.SizingGuideSource
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpDataViewModel
import uk.co.welnevio.android.App
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A sale event item's images full screen, as the navigation host shows them: the item's page view
 * model from App's Koin modules in the store realm's scope, made from the PdpData it was opened
 * with, and the pager found again by the page's instance scope id.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePagerFullScreenRendererTest {
    private val item = PdpData(
        id = "S100",
        title = "Linen dress",
        imagery = PdpImagery(largeImage = "dress.jpg", altImages = listOf("dress-back.jpg", "dress-side.jpg")),
        variants = listOf(PdpVariantData(options = listOf(PdpOption(sizeCode = "10", title = "10", sellingPrice = 20.0)))),
    )

    /** The delegates of other parts that App's modules don't bind yet: they do nothing. */
    private inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else Unit
    } as T

    @After
    fun stop() = stopKoin()

    private fun tags(activity: ComponentActivity) =
        nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun theItemsImagesShowFromTheTappedPageAndCloseGoesBack() {
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules + module {
            single<ProductRowBuilder> {
                object : ProductRowBuilder {
                    override fun buildRow(
                        styleConfiguration: StyleConfiguration, itemNumber: String, selectionData: ComponentSelection, itemQuantity: Int,
                        sofaFlags: MutableStateFlow<Boolean>, isAvailable: Boolean, isInStock: Boolean, showLabels: Boolean, isLabelsExplicit: Boolean,
                    ) = emptyList<PdpState>()
                }
            }
            single<PdpAnalyticsTracker> { inert() }
            single<SizingGuideSource> { inert() }
        }, allowOverride = true)
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        val navigation = scope.get<NavigationManager>()
        val pager = Screen.ImagePagerFullScreen(1, ProductCategory.SALE_EVENT, "sale-1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The item's page loads first; the tap on its second image opens the pager.
        activity.setContent {
            KoinScope({ scope }) { koinViewModel<PdpDataViewModel>(key = "sale-1") { parametersOf("sale-1", item) } }
        }
        idle()
        navigation.navigate(screen = pager)
        activity.setContent {
            KoinScope({ scope }) { ImagePagerFullScreenRenderer(navigation)(pager) }
        }
        idle()
        val shown = tags(activity)
        assertTrue(shown.toString(), "PDP_IMAGE 2/3" in shown)
        assertEquals(listOf("IMAGE_PAGER_INDICATOR_1/3", "IMAGE_PAGER_INDICATOR_2/3", "IMAGE_PAGER_INDICATOR_3/3"), shown.filter { it.startsWith("IMAGE_PAGER_INDICATOR_") && it.contains('/') })
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "PDP_FULLSCREEN_IMAGE_CLOSE_BUTTON" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(navigation.backStacks.value.getValue(navigation.currentTab.value).last() != pager)
    }
}
