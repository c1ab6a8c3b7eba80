package app.urlroute

import app.route.UrlRouter
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest
import testing.dropRoutes
import testing.storeRealm
import testing.website

/**
 * The help centre and the promo code / e-PIN entry as links reach them: the store realm's UrlRouter
 * from App's Koin modules (HelpAndPolicyResolver with HelpUrlRouteHandler, PinMatcher with
 * DeeplinkOnlyRouteHandler) opens their screens.
 */
@RunWith(RobolectricTestRunner::class)
class HelpAndEpinLinksTest : StartedAppTest() {
    @After
    fun stop() = dropRoutes()

    @Test
    fun helpLinksOpenTheHelpCentreAndAnEpinLinkFromOutsideOpensTheEpinEntry() {
        val scope = storeRealm(website)
        val navigation = scope.get<NavigationManager>()
        fun open(url: String, external: Boolean = false): Screen = runBlocking {
            scope.get<UrlRouter>().process(url, null, external)
            navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        }

        assertEquals(Screen.Help("https://shop.example/help"), open("https://shop.example/help"))
        // The help centre's own host is kept whole (UrlNormalizer), so its "hc" path isn't taken for a locale.
        val article = "https://help.example/hc/en-gb/articles/42"
        assertEquals(Screen.Help(article), open(article))

        // PinMatcher offers the entry only to a link from outside the app (DeeplinkOnlyRouteHandler).
        val inside = open("https://shop.example/epin")
        assertTrue(inside.toString(), inside !is Screen.Epin)
        assertEquals(Screen.Epin(), open("https://shop.example/input-code", external = true))
    }
}
