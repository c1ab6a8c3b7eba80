package app.peltedor

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControl
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.peltedor.viewmodel.PeltedorViewModel
import app.route.UrlRouter
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import consent.DeviceInfo
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import peltedor.analytics.PeltedorAnalytics
import peltedor.data.CtaType
import uk.co.welnevio.android.App

/**
 * The stories bar as App's Koin modules build it: enabled by its flag and the off-site consent,
 * its listener showing the bar, routing a story's action and reporting events.
 */
@RunWith(RobolectricTestRunner::class)
class PeltedorStoriesTest {
    private val routed = mutableListOf<String>()

    @After
    fun stop() = stopKoin()

    private fun viewModel(offSite: ConsentStatus): PeltedorViewModel {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        loadKoinModules(module {
            single<UrlRouter> {
                object : UrlRouter {
                    override fun canHandle(url: String) = true
                    override suspend fun process(url: String, referrer: String?, external: Boolean) {
                        routed += url
                    }
                }
            }
        })
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed } +
            mapOf(ConsentCategory.OffSiteTargeting to offSite)
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        runBlocking { koin.get<AppControl>().handleLaunchArguments("features=enable:peltedor") }
        return koin.get<PeltedorViewModel>().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun theBarLoadsRoutesAStoryActionAndReportsItsEvents() {
        val vm = viewModel(ConsentStatus.Allowed)
        assertTrue(vm.uiState.value.isPeltedorFeatureEnabled)

        val view = vm.viewHolder.view
        val story = Story("s1", actionUrl = "https://example.test/p/1", storyComponentList = listOf(StoryComponent(StoryComponentType.Video)))
        val group = StoryGroup("g1", "New in", index = 2, stories = listOf(story))
        vm.listener.peltedorLoaded(view, listOf(group), PeltedorDataSource.API)
        assertTrue(vm.uiState.value.isPeltedorLoaded)
        assertEquals(View.VISIBLE, view.visibility)
        // A failure after content has loaded keeps the bar.
        vm.listener.peltedorLoadFailed(view, "timeout")
        assertEquals(View.VISIBLE, view.visibility)

        vm.listener.peltedorActionClicked(view, story)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("https://example.test/p/1"), routed)

        vm.listener.peltedorEvent(view, PeltedorEvent.StoryGroupOpened, group, null, null)
        assertEquals("Peltedor", Firebase.analytics.loggedEvents.last().first)
    }

    @Test
    fun withoutOffSiteConsentTheBarStaysOffAndAFailedFirstLoadHidesIt() {
        val vm = viewModel(ConsentStatus.Denied)
        assertFalse(vm.uiState.value.isPeltedorFeatureEnabled)
        vm.listener.peltedorLoadFailed(vm.viewHolder.view, "no network")
        assertEquals(View.GONE, vm.viewHolder.view.visibility)
    }

    @Test
    fun eventsAreClassifiedByTheirFirstComponent() {
        ApplicationProvider.getApplicationContext<App>()
        val classifier = GlobalContext.get().get<PeltedorAnalytics>()
        // Watch progress is capped at the component's length (video 15 s, image 7 s).
        assertEquals(100, classifier.getProgressPercent(Story("a", currentTime = 20_000), StoryComponentType.Video))
        assertEquals(50, classifier.getProgressPercent(Story("a", currentTime = 3_500), StoryComponentType.Image))
        assertEquals(0, classifier.getProgressPercent(Story("a", currentTime = 3_500), StoryComponentType.Quiz))
        // The first component that has a tag wins; an emoji's tag is empty.
        assertEquals("poll", classifier.getComponentTag(listOf(StoryComponent(StoryComponentType.Video), StoryComponent(StoryComponentType.Poll))))
        assertEquals("", classifier.getComponentTag(listOf(StoryComponent(StoryComponentType.Emoji), StoryComponent(StoryComponentType.Quiz))))
        assertEquals("none", classifier.getComponentTag(null))
        assertTrue(classifier.isCompletionEvent(PeltedorEvent.StoryGroupClosed))
        assertFalse(classifier.isTrackedEvent(PeltedorEvent.StoryGroupOpened))
    }

    @Test
    fun storyEventsReportCompletionSkipsAndProductActions() {
        val vm = viewModel(ConsentStatus.Allowed)
        val view = vm.viewHolder.view
        val story = Story(
            "s1", actionUrl = "https://example.test/p/9", currentTime = 7_500,
            storyComponentList = listOf(StoryComponent(StoryComponentType.Video), StoryComponent(StoryComponentType.ProductCard)),
            actionProducts = listOf(STRProductItem("p9", "Red dress"), STRProductItem("p10", "Blue dress")),
        )
        val group = StoryGroup("g1", "New in", stories = listOf(story, Story("s2")))
        fun report(event: PeltedorEvent): Map<String, String?> {
            vm.listener.peltedorEvent(view, event, group, story, null)
            val (name, params) = Firebase.analytics.loggedEvents.last()
            assertEquals("Peltedor", name)
            return params!!.keySet().filter { it.startsWith("peltedor_") }.associateWith { params.getString(it) }
        }
        // Only a completed story is "complete"; closing the group is a skip by its CTA. Both carry
        // the first component's type and the watched share of its length.
        val watched = mapOf("peltedor_group_id" to "g1", "peltedor_group_name" to "New in", "peltedor_story_id" to "s1",
            "peltedor_content_type" to "Video", "peltedor_watched" to "50")
        assertEquals(watched + mapOf("peltedor_action" to "complete", "peltedor_interaction_type" to "none"), report(PeltedorEvent.StoryCompleted))
        assertEquals(watched + mapOf("peltedor_action" to "skipped", "peltedor_interaction_type" to "CTA_button"), report(PeltedorEvent.StoryGroupClosed))
        // An action names its event and the first tagged component, with the first product and the link.
        assertEquals(
            watched + mapOf("peltedor_action" to "product_card", "peltedor_interaction_type" to "CTA_button",
                "peltedor_product_id" to "p9", "peltedor_product_name" to "Red dress", "peltedor_URL" to "https://example.test/p/9"),
            report(PeltedorEvent.StoryProductCardClicked),
        )
        // The bar's impression lists the group's story ids.
        assertEquals(mapOf("peltedor_group_id" to "s1, s2", "peltedor_action" to "homepage_loaded"), report(PeltedorEvent.PeltedorBarImpression))
    }

    @Test
    fun aListOfCtaTypesRoundTripsThroughTheSharedSerializer() {
        val list = ListSerializer(CtaType.serializer)
        val types = listOf(CtaType.CTA, CtaType.Sheet)
        assertEquals(types, Json.decodeFromString(list, Json.encodeToString(list, types)))
    }
}
