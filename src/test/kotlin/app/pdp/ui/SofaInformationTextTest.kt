package app.pdp.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.navigation3.SofaInformationContent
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
import pdp.repo.SofaContentRepository
import pdp.sofa.ui.PdpSofaState
import product.category.ProductCategory
import sofa.models.SelectedFabric
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaConfiguration
import sofa.models.SofaContent
import sofa.models.SofaDimensions
import sofa.models.SofaSummary
import testing.all
import testing.idle
import testing.nodes
import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import uk.co.welnevio.android.App
import testing.inert

/**
 * The sofa page's information text as the information screen shows it: HTML in an expandable
 * section that starts collapsed to two lines, with no toggle.
 */
@RunWith(RobolectricTestRunner::class)
class SofaInformationTextTest {
    private val delivery = SofaContent(
        "PRODUCT:DELIVERY", "Delivery and returns",
        "<p>Delivered in <b>6 weeks</b></p><p>Free returns</p><p>Assembly included</p><p>Two-person delivery</p>", emptyList(), emptyList(),
    )
    private val config = SofaConfiguration(
        "1", "123456", arrayListOf(), "01", "", "", "https://shop.example/sofa", SofaSummary("Harlow", "3 Seater", 899.0, false, "", "6 weeks", "£"),
        SofaDimensions(90, 200, 95), "", arrayListOf(), emptyList(), delivery, arrayListOf(), SelectedFabric("Linen", "Grey", "654321"), "Oak", "", null,
    )

    @After
    fun stop() = stopKoin()

    @Test
    fun theDeliveryTextShowsCollapsedToTwoLinesWithoutBlankLines() {
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules + module {
            single<SofaContentRepository> {
                object : SofaContentRepository {
                    override suspend fun getSofaContent(url: String, label: SofaFlags) = Result.success(config)
                }
            }
            // The sofa mapper of the tree is written against another version of the sofa models.
            single<ProductUiMapper> {
                object : ProductUiMapper {
                    override fun toUiState(sofaConfiguration: SofaConfiguration) = with(sofaConfiguration) {
                        SofaChangeItemDetails(summary.size, summary.style, selectedFabric.fabric, selectedFeet, summary.price, summary.deliveryText, "", dimensions, itemNumber, null, false, "")
                    }

                    override fun loadItems(sofaConfiguration: SofaConfiguration, sofaFlags: SofaFlags, shareItemUrl: String?) =
                        arrayListOf<PdpComponent>(PdpComponent.DeliveryAndReturnsComponent(sofaConfiguration.deliveryAndReturns))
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
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        lateinit var page: PdpSofaViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinScope({ scope }) {
                page = koinViewModel(key = "sofa-1") { parametersOf("/sofa/harlow", "sofa-1", ProductCategory.SOFA) }
                SofaInformationContent(Modifier, PaddingValues())(Screen.SofaInformationScreen("Delivery", "SofaInformationScreen", false, false, "sofa-1"))
            }
        }
        idle()
        val items = (page.getSofaUiState().value as PdpSofaState.SuccessState).items
        page.navigateToInfoComponent(items.filterIsInstance<PdpComponent.DeliveryAndReturnsComponent>().single(), "Delivery")
        idle()

        val section = nodes(activity.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "EXPANDABLE_TEXT" }
        val text = all(section).single { it.config.getOrNull(SemanticsProperties.Text) != null }
        assertEquals("Delivered in 6 weeks\nFree returns\nAssembly included\nTwo-person delivery", text.config[SemanticsProperties.Text].single().text)
        val layout = mutableListOf<TextLayoutResult>().also { text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        // Four lines are laid out, but the section is cut to the height of two, and no read-more button shows.
        assertTrue("${layout.lineCount} lines, ${layout.multiParagraph.height} high, section ${section.size.height}",
            layout.lineCount == 4 && layout.hasVisualOverflow && section.size.height < layout.multiParagraph.height * 0.6f)
        assertEquals(0, all(section).count { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
