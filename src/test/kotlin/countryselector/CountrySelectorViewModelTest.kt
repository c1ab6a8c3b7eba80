package countryselector

import testing.configInForce
import android.os.Looper
import app.appcontrol.AppControlState
import app.countryselection.CountrySelectionTracker
import app.evvoro.api.AppControlService
import app.models.Country
import app.models.Language
import app.models.UserLocale
import app.pin.state.NextPayServiceApi
import app.tracking.AnalyticsService
import catalog.keys.CatalogKey
import app.consent.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The country selector lists the served countries in letter sections, guesses the device's
 * country on first run, filters by name, and saves the picked country and language on confirm.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountrySelectorViewModelTest {
    private fun language(tag: String, default: Boolean) =
        Language(default, true, false, "", tag, languageTitle = tag, zendeskURL = null, cmsBaseURL = "", onboarding = null)

    private fun country(name: String, code: String, vararg languages: Language) = Country.empty.copy(
        name = name, countryCodeAlpha2 = code, channelCode = "SHOP_$code", languages = languages.toList(), isEnabled = true,
    )

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val served = listOf(
        country("Germany", "DE", language("de-DE", true)),
        country("Belgium", "BE", language("nl-BE", true), language("fr-BE", false)),
        country("Austria", "AT", language("de-AT", true)),
    )
    private val events = mutableListOf<String>()
    private val saved = mutableListOf<UserLocale>()
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        events += method.name + (args?.firstOrNull()?.let { ":$it" } ?: "") + (args?.getOrNull(1)?.let { ":$it" } ?: "")
        null
    } as AnalyticsService

    /** AppControl's part here: the served countries, and the locale that the pick sets. */
    private val appControl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppControlService::class.java)) { _, method, args ->
        when (method.name) {
            "getCountryData" -> served
            "setUserLocale" -> { saved += args[0] as UserLocale; Unit }
            else -> null
        }
    } as AppControlService

    private fun viewModel() = CountrySelectorViewModel(
        appControl,
        configInForce,
        CountrySelectionTracker(analytics),
        unused<NextPayServiceApi>(),
        appControl,
        unused<ConsentManager>(),
    )

    private fun CountrySelectorViewModel.shown(): ViewState.Success {
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value as ViewState.Success
    }

    private fun ViewState.Success.rows() = mergedList.map {
        when (it) {
            is CatalogKey.Section -> "[${it.letter}]"
            is CatalogKey.Item -> it.country.country.countryCodeAlpha2 + if (it.country.selected) "*" else ""
        }
    }

    @Test
    fun firstRunListsGuessesFiltersAndSavesThePick() {
        AppControlState.country.value = Country.empty
        Locale.setDefault(Locale("de", "BE"))
        val vm = viewModel()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.uiState.collect {} }
        try {
            runBlocking { vm.updateState() }
            // Sorted by name, each letter's header before its countries; the device's country is marked.
            val first = vm.shown()
            assertEquals(listOf("[A]", "AT", "[B]", "BE*", "[G]", "DE"), first.rows())
            assertEquals(true, first.scrollToSelected)

            vm.onSearchQueryChanged("MAN")
            assertEquals(listOf("DE"), vm.shown().rows())
            vm.onSearchQueryChanged("")

            vm.onCountryChanged("DE")
            assertEquals(listOf("[A]", "AT", "[B]", "BE", "[G]", "DE*"), vm.shown().rows())
            vm.onCountrySelected("fr-BE") // not a language of Germany: ignored
            vm.onSearchConfirmed()
            val deadline = System.currentTimeMillis() + 5_000
            while (saved.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertEquals(listOf(UserLocale("DE", "de-DE")), saved)
            assertEquals(true, "trackEvent:header:{country_shop_now=Germany, country_language=de-DE}" in events)
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun confirmWithoutALanguageSavesNothing() {
        AppControlState.country.value = Country.empty
        Locale.setDefault(Locale("en", "US"))
        val vm = viewModel()
        runBlocking { vm.updateState() }
        vm.onSearchConfirmed()
        Thread.sleep(100)
        assertEquals(emptyList<UserLocale>(), saved)
        assertEquals(listOf("removeProperty:${app.analytics.LoadTimerEvent.STARTUP.getTimerPath()}"), events)
    }
}
