package app.navigation3

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pdfviewer.PdfViewerHost
import app.route.UrlRouter
import bag.BagCloseCallback
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.scope.Scope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import pdfviewer.PdfViewModel
import testing.StartedAppTest
import testing.dropRoutes
import testing.storeRealm
import testing.website
import java.util.concurrent.TimeUnit

/**
 * The checkout (from the bag's checkout button and from a checkout link), account links and PDF
 * documents, through the store realm's UrlRouter and screens from App's Koin modules.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAndDocumentsTest : StartedAppTest() {
    @After
    fun stop() = dropRoutes()

    private fun realm(): Scope {
        ShadowChoreographer.setPaused(true)
        return storeRealm(website)
    }

    /** Every web view on screen, popups (the sheet) included. */
    private fun webViews(): List<WebView> {
        fun find(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().flatMap { find(it) }
    }

    private fun show(content: @Composable () -> Unit): List<WebView> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        return webViews()
    }

    private fun NavigationManager.top() = backStacks.value.getValue(currentTab.value).last()

    @Test
    fun theBagAndACheckoutLinkOpenTheCheckout() {
        val scope = realm()
        val navigation = scope.get<NavigationManager>()
        BagCloseCallback(navigation, 4)()
        assertEquals(Screen.Checkout(), navigation.top())
        assertEquals("https://shop.example/checkout/app", shadowOf(show { KoinScope({ scope }) { SizeGuideSlotContent(Modifier, navigation) } }.last()).lastLoadedUrl)

        val link = "https://shop.example/checkout/delivery"
        runBlocking { scope.get<UrlRouter>().process(link) }
        assertEquals(Screen.Checkout(deeplink = link), navigation.top())
        assertEquals(link, shadowOf(show { KoinScope({ scope }) { SizeGuideSlotContent(Modifier, navigation) } }.last()).lastLoadedUrl)

        runBlocking { scope.get<UrlRouter>().process("https://shop.example/myaccount") }
        assertEquals("https://shop.example/myaccount", (navigation.top() as Screen.MyAccount).url)
    }

    @Test
    fun aDocumentLinkShowsThePdfSheetUntilItCloses() {
        val scope = realm()
        val viewModel = scope.get<PdfViewModel>()
        runBlocking { scope.get<UrlRouter>().process("https://shop.example/legal/terms.pdf") }
        assertEquals("https://shop.example/legal/terms.pdf", viewModel.pdfUrl.value)
        val shown = show { PdfViewerHost(viewModel) }
        assertEquals("https://shop.example/legal/terms.pdf", shadowOf(shown.single()).lastLoadedUrl)
        testing.clickTagged("PDF_CLOSE")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertNull(viewModel.pdfUrl.value)
    }
}
