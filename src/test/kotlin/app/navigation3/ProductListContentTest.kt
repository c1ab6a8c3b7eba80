package app.navigation3

import testing.localServer
import testing.url
import testing.nodes
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.UrlRouter
import app.welrazo.WelraZoState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.awaitStart
import testing.storeRealm
import java.util.concurrent.TimeUnit

/**
 * A keyword's product list as the navigation host shows it: the search link opens it, its view
 * models come from App's Koin modules in the store realm's scope, and the site search on this
 * machine gives the tiles.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListContentTest {
    private val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = localServer { exchange ->
        seen += "${exchange.requestURI.path}?${exchange.requestURI.rawQuery}"
        200 to """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":1,"currentPage":1,"totalPages":1},
                "styles":[{"id":"s1","styleNo":"123456","title":"Red dress","brand":"Welnevio","price":30.0,
                "variants":[{"productNo":"123-456","title":"Red dress","price":30.0,"medias":["http://127.0.0.1/none.jpg"]}]}]}}"""
    }

    private val defaultNetworks = AppControlState.requestState

    @After
    fun stop() {
        AppControlState.requestState = defaultNetworks
        server.stop(0)
        stopKoin()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSearchLinkOpensTheKeywordsProductTiles() {
        // Frames come with the clock, so the spinner's endless animation lets the looper idle.
        ShadowChoreographer.setPaused(true)
        awaitStart()
        WelraZoState.setSchedule(null)
        val base = BaseUrls.DEFAULT.copy(welraZo = server.url())
        AppControlState.requestState = NetworkBuilder("test", base, "", "en", null, Json, KtorNetworkDebugger(), null)
        val scope = storeRealm()
        val navigation = scope.get<NavigationManager>()
        runBlocking { scope.get<UrlRouter>().process("/search?w=red") }
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last() as Screen.ProductListScreen

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { ProductListContent(Modifier, PaddingValues())(screen) } }
        var texts = emptyList<String>()
        repeat(60) {
            if ("Red dress" !in texts) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // The grid composes its tiles when it is measured.
                roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
                Thread.sleep(20)
                texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            }
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Red dress", "Welnevio")))
        assertEquals(
            listOf("/api/search?w=red&sort=&providercode=example&channelcode=example_uk&environmentcode=live&connection=search.vip.algolia"),
            seen,
        )
    }
}
