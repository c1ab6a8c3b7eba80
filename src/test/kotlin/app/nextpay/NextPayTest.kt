package app.nextpay

import testing.nodes
import testing.all
import testing.texts
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.NextPayContent
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.compose.material3.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.evvoro.api.ContentService
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.nextpay.card.CardState
import app.nextpay.card.CardViewModel
import app.pin.state.NextPayServiceApi
import app.pin.state.PinState.PinFlow
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import di.appModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import nextpay.pin.PinDialogState
import nextpay.pin.PinInputSuccessCoroutine
import nextpay.pin.PinViewModel
import nextpaypin.PinDialogType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * NextPay through the app's Koin modules: the card from the classic API on this machine (none when it
 * fails to load), and the PIN set-up, sign-in and wrong-PIN limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NextPayTest {
    private val networkInForce = AppControlState.requestState
    private var credit = "150.5"
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = ("""{"CardNumber":"1234","IssueNumber":1,"StartDate":"01/24","ExpiryDate":"01/28",""" +
                """"AvailableCredit":$credit,"FullName":"A Person","QRString":"qr"}""").toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("/nextpaydetails")) status else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
    private lateinit var koin: Koin

    /**
     * The classic API on this machine. AppControl (the service's ContentService) sets up the realm's routes when it
     * starts, and the card is asked for on the classic API in force then: this machine's is put in after that.
     */
    @Before
    fun start() {
        server.start()
        val before = AppControlState.requestState
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule)
        }.koin
        koin.get<ContentService>()
        val end = System.currentTimeMillis() + 5000
        while (AppControlState.requestState === before && System.currentTimeMillis() < end) Thread.sleep(10)
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(classic = AppUrl("http://127.0.0.1:${server.address.port}/api/")),
            "", "en", null, Json, accessHeader = null,
        )
        AppControlState.realmRoutes[AppControlState.currentCardType()] = APIConfig.DEFAULT.copy(channelCode = "SHOP_GB", languageTag = "en-GB")
    }

    @After
    fun stop() {
        stopKoin()
        AppControlState.requestState = networkInForce
        AppControlState.realmRoutes.remove(AppControlState.currentCardType())
        server.stop(0)
    }

    @Test
    fun cardShowsItsCreditOrNoCredit() {
        val viewModel = koin.get<CardViewModel>()
        // The view model's work runs on the main looper, which the test turns until the card shows.
        fun shown(): CardState {
            viewModel.getCardInfo()
            shadowOf(Looper.getMainLooper()).idle()
            repeat(2000) { if (viewModel.state.value !is CardState.Loading) return viewModel.state.value; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            return viewModel.state.value
        }
        // A card that can't be loaded (and none cached) shows none.
        status = 500
        assertEquals(CardState.Empty, shown())
        status = 200
        assertEquals(150.5, (shown() as CardState.Success).card.availableCredit, 0.0)
        credit = "0.00"
        assertEquals(CardState.NoCredit, shown())
    }

    @Test
    fun pinIsSetUpThenSignsInAndFiveWrongPinsExpireIt() = runBlocking {
        val service = koin.get<NextPayServiceApi>()
        val viewModel = koin.get<PinViewModel>()
        val host = SnackbarHostState()
        suspend fun awaitPrompt(prompt: PinFlow) = withTimeout(5000) { viewModel.uiStateFlow.first { it == prompt } }
        suspend fun enter(pin: String) {
            val job = launch { PinInputSuccessCoroutine(viewModel, pin, {}, host)() }
            // A mismatch shows a snackbar, which waits until it is dismissed.
            while (job.isActive) { host.currentSnackbarData?.dismiss(); delay(10) }
        }

        awaitPrompt(PinFlow.PinPrompt.PinSetupPrompt.PinSetupEntry)
        enter("1234")
        awaitPrompt(PinFlow.PinPrompt.PinSetupPrompt.PinSetupConfirmation)
        enter("9999")
        assertEquals(PinFlow.PinPrompt.PinSetupPrompt.PinSetupConfirmation, viewModel.uiStateFlow.value)
        enter("1234")
        awaitPrompt(PinFlow.PinPrompt.SignInPrompt.MainSignIn)
        assertTrue(service.matchPin("1234"))
        assertTrue(service.refreshCard())

        repeat(4) { enter("0000") }
        assertEquals(PinDialogState.Hidden, viewModel.dialogStateFlow.value)
        enter("0000")
        assertEquals(PinDialogType.ExpiredPin, (viewModel.dialogStateFlow.value as PinDialogState.Visible).visibilityType)
        assertFalse(service.matchPin("0000"))
    }

    /** The PIN is kept as a salted hash, not as typed, and still matches. */
    @Test
    fun pinIsNotStoredAsTyped() = runBlocking {
        val service = koin.get<NextPayServiceApi>()
        service.setNextPayPin("1234")
        val stored = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("nextpaypin", 0).getString("nextpaypin", null)
        assertFalse(stored, stored == "\"1234\"")
        assertTrue(service.matchPin("1234"))
        assertFalse(service.matchPin("1235"))
    }

    /** Turns the looper until [text] shows (or about fifteen seconds have passed: the PIN store is read off the main thread). */
    private fun ComponentActivity.await(text: String): List<SemanticsNode> {
        repeat(300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val shown = nodes(window.decorView)
            if (shown.texts().any { text in it }) return shown
            Thread.sleep(50)
        }
        return nodes(window.decorView)
    }

    private fun ComponentActivity.press(pin: String) = pin.forEach { digit ->
        nodes(window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).texts() == listOf("$digit") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The navigation host's NextPay entry: the PIN is set up on the number pad, then the card shows and closes. */
    @Test
    fun theEntryAsksForThePinThenShowsTheCardAndCloses() {
        // Frames come with the clock, so the spinners' endless animation lets the looper idle.
        ShadowChoreographer.setPaused(true)
        val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
        navigation.navigate(screen = Screen.NextPay())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NextPayContent(navigation)(Screen.NextPay()) }

        val prompt = activity.await("Enter a new PIN").texts()
        assertTrue(prompt.toString(), prompt.contains("Set up your PIN"))
        activity.press("1234")
        activity.await("Confirm your PIN")
        activity.press("1234")
        val card = activity.await("A Person")
        assertTrue(card.texts().toString(), card.texts().contains("A Person\n1234\n150.5"))

        card.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(Tab.Home.rootScreen, navigation.backStacks.value.getValue(Tab.Home).last())
    }
}
