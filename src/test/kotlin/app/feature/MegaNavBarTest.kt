package app.feature

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.all
import testing.endOnlineStart
import testing.nodes
import testing.texts

/**
 * The mega-nav bar under the home page's store bar, in the app started online in the UK: its
 * entries are the realm's mega-nav from the Modern API (this machine, named by routes.json), and a
 * tapped entry opens its department in the Search tab.
 */
@RunWith(RobolectricTestRunner::class)
class MegaNavBarTest {
    private val menu = listOf("Women", "Men").joinToString(",", """{"primaryZenmeBexItems":[""", "]}") {
        """{"circularIcons":[],"department":"${it.lowercase()}","linkColour":"#000",
            "secondaryZenmeBex":{"items":[],"title":"$it"},"target":"/shop/${it.lowercase()}","title":"$it"}"""
    }
    private val requested = mutableListOf<String>()
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange ->
        val path = exchange.requestURI.rawPath
        synchronized(requested) { requested += path }
        when {
            path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
            path == "/routes.json" -> """[{"Key":"ModernAPI","ApiRoutes":[{"Title":"Live","Value":"$local/"}]}]"""
            path.startsWith("/navigation/") -> menu
            else -> null
        }?.let { 200 to it }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @Before
    fun start() = testing.countryDataFrom(local)

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    @Test
    fun theHomePagesMegaNavBarShowsTheMenuAndAnEntryOpensItsDepartment() {
        val root = testing.launchOnlineInUk().get().window.decorView
        val bar = { nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "MEGA_NAV_BAR" } }
        val entries = { bar()?.let { all(it).texts().map(String::lowercase) }.orEmpty() }
        val deadline = System.currentTimeMillis() + 20_000
        while (entries() != listOf("women", "men") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The bar's lazy row lays its entries out when drawn.
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(20)
        }
        assertEquals("${texts(root)} $requested", listOf("women", "men"), entries())

        var node = all(bar()!!).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals("Men", true) } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        testing.idle()

        val navigation = GlobalContext.get().getScope(appcontrol.FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
        assertEquals(Tab.Search, navigation.currentTab.value)
        val department = navigation.backStacks.value[Tab.Search]!!.last()
        assertTrue(department.toString(), department is Screen.Search && department.title == "Men" && department.departmentId != null)
        assertTrue(texts(root).toString(), nodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SEARCH_SCREEN" })
    }
}
