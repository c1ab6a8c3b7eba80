package contingency

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.ContingencyConfig
import app.config.ContingencyType
import app.payment.card.Card
import app.pin.state.NextPayServiceApi
import app.tracking.AnalyticsService
import contingency.viewmodel.ContingencyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The contingency screen's view model: the NextPay button follows the card refresh, the button
 * opens the country selector or leaves for the browser or the store, and the screen is tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContingencyViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<String>()
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        events += method.name + ":" + args?.firstOrNull()
        null
    } as AnalyticsService

    private fun nextPay(refreshed: Boolean, cached: Card?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NextPayServiceApi::class.java)) { _, method, _ ->
            when (method.name) {
                "refreshCard" -> refreshed
                "getCachedCard" -> cached
                else -> null
            }
        } as NextPayServiceApi

    private val card = Card("1234", 1, "01/24", "01/28", 50.0, "A Name", "qr")

    private fun viewModel(config: ContingencyConfig, refreshed: Boolean = true, cached: Card? = card) =
        ContingencyViewModel(app, analytics, config, nextPay(refreshed, cached)).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buttonOpensTheCountrySelectorUntilTheSheetIsDismissed() {
        val config = ContingencyConfig(contingencyType = ContingencyType.NoInternet, showCountrySelector = true)
        val vm = viewModel(config)
        assertEquals(true, config.showNextPayButton)
        vm.onScreenShown()
        vm.onContingencyButtonClick()
        idle()
        assertEquals(true, vm.expanded.value)
        assertEquals(listOf("trackCustomEvent:NoInternet", "trackEvent:contingency_mode"), events)
        vm.resetCountrySelector()
        assertEquals(false, vm.expanded.value)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun nextPayButtonShowsOnlyAfterARefreshWithACachedCard() {
        assertEquals(false, ContingencyConfig(contingencyType = ContingencyType.NoInternet).also { viewModel(it, refreshed = false) }.showNextPayButton)
        assertEquals(false, ContingencyConfig(contingencyType = ContingencyType.NoInternet).also { viewModel(it, cached = null) }.showNextPayButton)
    }

    @Test
    fun buttonLeavesForTheBrowserOrTheStoreOrDoesNothingWithoutAUrl() {
        val forced = ContingencyConfig(contingencyType = ContingencyType.ForcedContingency, redirectUrl = "https://shop.example/update", screenName = "Update")
        val browser = viewModel(forced.copy(isRedirectToBrowser = true))
        browser.onContingencyButtonClick(); idle()
        assertEquals("https://shop.example/update", shadowOf(app).nextStartedActivity.dataString)

        val store = viewModel(forced)
        store.onContingencyButtonClick(); idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        store.onScreenShown(); idle()
        assertEquals("trackCustomEvent:Update", events.first())

        viewModel(forced.copy(redirectUrl = null)).onContingencyButtonClick(); idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(false, store.expanded.value)
    }
}
