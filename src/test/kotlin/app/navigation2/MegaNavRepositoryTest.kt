package app.navigation2

import testing.proxy
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation2.NavHeight
import navigation2.NavigationUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The store realm's mega-nav: the realm scope that MainActivityViewModel loads binds the
 * NavigationDataSource that AppFeatureViewModel and the Search tab's menus read, and its polling
 * loads the menu from the Modern API (a server on this machine) into nav items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MegaNavRepositoryTest {
    private val menu = """{"primaryZenmeBexItems":[{"circularIcons":[],"department":"women","linkColour":"#000",
        "secondaryZenmeBex":{"items":[],"title":"Women"},"target":"/shop/women","title":"Women"}]}""".toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, menu.size.toLong())
            exchange.responseBody.use { it.write(menu) }
        }
        start()
    }
    private var source: NavigationDataSource? = null

    @After
    fun stop() {
        source?.start()
        stopKoin()
        server.stop(0)
        AppControlState.requestState = NetworkBuilder("", BaseUrls.DEFAULT, "", "", null, Json, accessHeader = null)
    }

    @Test
    fun theRealmPollsTheMegaNavIntoNavItems() {
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(modern = AppUrl("http://127.0.0.1:${server.address.port}/")), "", "en", null, Json, accessHeader = null,
        )
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.storeModule + AppModules.modules + module {
                single<ContentService> { proxy { if (it == "getConfig") AppControlState else null } }
                single<FeatureFlags> { proxy { null } }
                single<Json> { Json }
            })
        }.koin
        val source = koin.createScope("next", named("storeRealm")).get<NavigationDataSource>().also { source = it }
        assertTrue(source is NavigationRepository)

        runBlocking { source.refresh() }
        var items: List<NavigationUiModel>? = null
        repeat(100) { if (items.isNullOrEmpty()) { Thread.sleep(50); items = source.getStateFlow().value.getOrNull() } }
        val women = items!!.single()
        assertEquals("Women", women.title)
        assertEquals(NavHeight.FIRST, women.level)
        assertEquals(NavigationUiModel.Target.Path("/shop/women"), women.target)
    }
}
