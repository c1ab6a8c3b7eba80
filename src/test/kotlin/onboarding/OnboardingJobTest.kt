package onboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.consent.ConsentManager
import app.models.Language
import app.models.Onboarding
import app.onboarding.OnboardingViewModel
import app.onboarding.fcm.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.welnevio.android.App

/**
 * The notification opt-in as App wires it: the language's onboarding content shows until it is
 * answered; accepting asks for the system prompt and, once cookie consent is answered, lets the
 * shell navigate on; declining asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val content = Onboarding(title = "Stay in the know")

    @After
    fun stop() {
        stopKoin()
        AppControlState.language.value = Language.DEFAULT
    }

    private fun start(): Pair<OnboardingViewModel, MutableList<String>> {
        val app = ApplicationProvider.getApplicationContext<App>()
        app.getSharedPreferences("onboarding", 0).edit().clear().commit()
        AppControlState.language.value = Language.DEFAULT.copy(onboarding = content)
        // A token from the push service (the app's FCM stand-in gives none).
        loadKoinModules(module { single<TokenProvider> { object : TokenProvider { override suspend fun getToken() = "token-1" } } })
        val vm = GlobalContext.get().get<OnboardingViewModel>()
        val seen = mutableListOf<String>()
        vm.setOnChangeListener { seen += "prompt" }
        CoroutineScope(Dispatchers.Unconfined).launch { vm.navigationEvents().collect { seen += "navigate" } }
        runBlocking { vm.initialize() }
        shadowOf(Looper.getMainLooper()).idle()
        return vm to seen
    }

    @Test
    fun acceptAsksForThePromptAndNavigatesOnceConsentIsAnswered() {
        val (vm, seen) = start()
        assertEquals(true, vm.showBanner().value)
        assertEquals(content, vm.languageState().value)

        GlobalContext.get().get<ConsentManager>().setConsentGiven(true)
        runBlocking { vm.handleEvent(OnboardingEvent.Accept) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("navigate", "prompt"), seen.sorted())
        assertEquals(false, vm.showBanner().value)
        assertEquals(true, vm.consentGiven().value)

        // The opt-in was answered: it does not show again.
        runBlocking { vm.initialize() }
        assertEquals(null, vm.languageState().value)
    }

    @Test
    fun declineAsksForNothingAndWaitsForCookieConsent() {
        val (vm, seen) = start()
        runBlocking { vm.handleEvent(OnboardingEvent.Decline) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), seen)
        assertEquals(false, vm.consentGiven().value)
    }
}
