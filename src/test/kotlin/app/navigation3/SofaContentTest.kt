package app.navigation3

import testing.nodes
import testing.all
import testing.idle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.pdp.PdpAnalyticsTracker
import app.pdp.PdpEventListener
import app.pdp.mapper.ProductUiMapper
import app.pdp.mapper.SofaFlags
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import app.sizeguide.data.SizeGuideRepository
import appcontrol.FeatureFlags
import commerce.url.UrlBuilder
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
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import pdp.repo.SofaContentRepository
import pdp.sofa.ui.PdpSofaState
import product.category.ProductCategory
import sofa.models.OptionType
import sofa.models.SelectedFabric
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaConfiguration
import sofa.models.SofaContent
import sofa.models.SofaDimensions
import sofa.models.SofaFeet
import sofa.models.SofaOption
import sofa.models.SofaOptions
import sofa.models.SofaSummary
import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import uk.co.welnevio.android.App
import java.util.concurrent.TimeUnit
import testing.inert
import androidx.compose.ui.text.TextLayoutResult

/**
 * A sofa page's information and option screens as the navigation host shows them: the page's view
 * model from App's Koin modules in the store realm's scope, its sofa from a repository that
 * answers here.
 */
@RunWith(RobolectricTestRunner::class)
class SofaContentTest {
    private val delivery = SofaContent(
        "PRODUCT:DELIVERY", "Delivery and returns",
        "<p>Delivered in <b>6 weeks</b></p><p>Free returns</p><p>Assembly included</p><p>Two-person delivery</p>", emptyList(), emptyList(),
    )
    private val feet = SofaOptions(
        "Feet", "Oak", "", OptionType.FEET,
        SofaOption.Feet(arrayListOf(SofaFeet("Oak", true, "", "/sofa/harlow"), SofaFeet("Chrome", false, "", "/sofa/harlow?feet=chrome"))),
    )
    private val config = SofaConfiguration(
        "1", "123456", arrayListOf(), "01", "", "", "https://shop.example/sofa", SofaSummary("Harlow", "3 Seater", 899.0, false, "", "6 weeks", "£"),
        SofaDimensions(90, 200, 95), "", arrayListOf(), emptyList(), delivery, arrayListOf(), SelectedFabric("Linen", "Grey", "654321"), "Oak", "", null,
    )
    private val requested = mutableListOf<String>()
    private lateinit var scope: Scope
    private lateinit var page: PdpSofaViewModel

    @After
    fun stop() = stopKoin()

    private fun SemanticsNode.texts() = all(this).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The sofa page's view model made as the sofa page makes it, and [screen] beside it in the store realm. */
    private fun open(screen: @Composable () -> Unit): ComponentActivity {
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules + module {
            // The page's sofa and components from here, in the store realm where the page resolves them.
            scope(named("storeRealm")) {
                scoped<SofaContentRepository> {
                    object : SofaContentRepository {
                        override suspend fun getSofaContent(url: String, label: SofaFlags): Result<SofaConfiguration> {
                            requested += url
                            return Result.success(config)
                        }
                    }
                }
                scoped<ProductUiMapper> {
                    object : ProductUiMapper {
                        override fun toUiState(sofaConfiguration: SofaConfiguration) = with(sofaConfiguration) {
                            SofaChangeItemDetails(summary.size, summary.style, selectedFabric.fabric, selectedFeet, summary.price, summary.deliveryText, "", dimensions, itemNumber, null, false, "")
                        }

                        override fun loadItems(sofaConfiguration: SofaConfiguration, sofaFlags: SofaFlags, shareItemUrl: String?) =
                            arrayListOf(PdpComponent.OptionsComponent(arrayListOf(feet)), PdpComponent.DeliveryAndReturnsComponent(sofaConfiguration.deliveryAndReturns))
                    }
                }
            }
            single<PdpEventListener> { inert() }
            single<PdpAnalyticsTracker> { inert() }
            single<UrlBuilder> { inert() }
            single<RecommendationsRepository> { inert() }
            single<SizeGuideRepository> { inert() }
            single<QuickBuyService> { inert() }
            single<PdpStateResolver> { inert() }
            single<QuickBuyTracker> { inert() }
        }, allowOverride = true)
        scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinScope({ scope }) {
                // The screens find the page's view model by its instance scope id.
                page = koinViewModel(key = "sofa-1") { parametersOf("/sofa/harlow", "sofa-1", ProductCategory.SOFA) }
                screen()
            }
        }
        idle()
        assertEquals(listOf("/sofa/harlow"), requested)
        return activity
    }

    private fun items() = (page.getSofaUiState().value as PdpSofaState.SuccessState).items

    private fun top() = scope.get<NavigationManager>().run { backStacks.value.getValue(currentTab.value).last() }

    @Test
    fun theSofaPagesDeliveryInformationShows() {
        val activity = open { SofaInformationContent(Modifier, PaddingValues())(Screen.SofaInformationScreen("Delivery", "SofaInformationScreen", false, false, "sofa-1")) }
        page.navigateToInfoComponent(items().filterIsInstance<PdpComponent.DeliveryAndReturnsComponent>().single(), "Delivery")
        idle()
        assertEquals(Screen.SofaInformationScreen("Delivery", "SofaInformationScreen", false, false, "sofa-1"), top())
        val shown = nodes(activity.window.decorView).first().texts()
        val text = "Delivered in 6 weeks\nFree returns\nAssembly included\nTwo-person delivery"
        assertTrue(shown.toString(), "Delivery and returns" in shown && text in shown)
        // The HTML shows in an expandable section (ExpandableHtmlText), collapsed to two lines with no toggle.
        val section = nodes(activity.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "EXPANDABLE_TEXT" }
        val layout = mutableListOf<TextLayoutResult>().also { all(section).single { it.config.getOrNull(SemanticsProperties.Text) != null }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        assertTrue("${layout.lineCount} lines, ${layout.multiParagraph.height} high, section ${section.size.height}",
            layout.lineCount == 4 && layout.hasVisualOverflow && section.size.height < layout.multiParagraph.height * 0.6f)
        assertEquals(0, all(section).count { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    @Test
    fun anOptionsChoiceReloadsTheSofaAndSelectGoesBack() {
        val activity = open { SofaChangeRangeContent(Modifier)(Screen.SofaChangeRangeAndFeet("Change Feet", "SofaChangeRangeAndFeet", "sofa-1")) }
        page.navigateToOptionScreen(items().filterIsInstance<PdpComponent.OptionsComponent>().single().options.single() as SofaOptions)
        idle()
        assertEquals(Screen.SofaChangeRangeAndFeet("Change Feet", "SofaChangeRangeAndFeet", "sofa-1"), top())
        val clickable = { nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("Change Feet: Oak" in nodes(activity.window.decorView).first().texts())
        clickable().first { "Chrome" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(listOf("/sofa/harlow", "/sofa/harlow?feet=chrome"), requested)
        clickable().first { "Select" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(top() !is Screen.SofaChangeRangeAndFeet)
    }
}
