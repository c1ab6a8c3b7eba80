package agents.bag

import testing.localServer
import testing.useNetwork
import testing.logLine
import testing.url
import testing.proxy
import testing.texts
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.navigation3.ShoppingBagContent
import androidx.compose.foundation.layout.PaddingValues
import app.analytics.bag.ShoppingBagListener
import app.analytics4.NextAdsTracker
import app.creditbanner.CreditBannerState
import app.evvoro.api.ConfigFetcher
import app.pdp.state2.RecommendationsState
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import app.route.UrlRouter
import app.sizeguide.data.SizeGuideRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import navigation3.ServiceLocator
import navigation3.Screen
import org.koin.compose.scope.KoinScope
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import app.api.EventRepository
import app.appcontrol.AppControlState
import app.bag.BagNotification
import app.bag.di.shoppingBagModule
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.locale.LocaleDataProvider
import app.models2.AppSessionCredentials
import app.network3.BaseUrls
import app.session.AppSessionState
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.sync.SyncOperations
import app.tracking.AnalyticsService
import bag.addtobag.ShoppingBagAddItemRequest
import com.sun.net.httpserver.HttpServer
import favourite.models.FavouriteRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import melvavex.models.Favourite
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import app.bag2.BagItemData
import shoppingbag.ui.BagText
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import uk.co.welnevio.android.R
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel
import totalplatform.features.shoppingbag.viewmodel.SnackbarActionHandler

/**
 * The bag agent as the store's Koin module builds it, against a classic API on this machine: an
 * add puts the line into the bag's list and confirms it; favourites' move to bag goes through it;
 * the bag's saved-for-later list loads and removes through the same module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingBagAgentTest {
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var bag = """{"Bag":{"ItemCount":1,"FinalOrderValue":30.0,"Items":[
        {"ItemID":7,"ItemNumber":"123456","OptionNo":"04","Price":10.0,"Quantity":3,"Description":"Dress"}]}}"""
    private val saved = """[{"ItemId":"31","ItemNumber":"123456","OptionCode":"04","ItemDescription":"Dress",
        "SizeDescription":"10","FormattedPrice":"£20","Price":20.0,"ItemCategory":"Corner Sofas"}]"""
    private val oldRequestState = AppControlState.requestState

    private val flags = object : FeatureFlags {
        override suspend fun getBoolean(key: String, defaultValue: Boolean) = key == "app.favourites.is-enabled" || defaultValue
        override suspend fun getString(key: String, defaultValue: String) = defaultValue
        override suspend fun readDouble() = 0.0
        override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
        override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
    }

    @Before
    fun start() {
        server = localServer { exchange ->
            synchronized(requests) { requests += exchange.logLine() }
            val path = exchange.requestURI.rawPath
            (if (path.endsWith("removeSavedItem") || path.endsWith("addSavedItem")) 500 else 200) to when {
                path.endsWith("getsaveditems") -> saved
                // The favourites service: the visitor's favourites list (id 7), whose items are added and removed.
                path.contains("customer/lists/metadata/lists") -> """[{"ListId":7,"ListName":"Favourites","TypeId":1,"DateUpdated":"2026-01-01","DefaultList":true,"IsAuthenticated":false}]"""
                path.contains("/itemmin") -> ""
                else -> bag
            }
        }
        useNetwork(BaseUrls.DEFAULT.copy(classic = server.url("api/")))
        AppSessionState.credentials.value = AppSessionCredentials(sessionID = "s1", visitorID = "v1")
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(shoppingBagModule, module {
                single<FeatureFlags> { flags }
                single<NumberFormatter> {
                    object : NumberFormatter {
                        override fun formatValue(amount: Number) = "£%.2f".format(amount.toDouble())
                        override fun formatRange(min: Double, max: Double) = formatValue(min) + " - " + formatValue(max)
                    }
                }
                single { SnackbarAgent() }
                single<LocaleDataProvider> { proxy { if (it in listOf("getCountryCode", "getCurrencyCode", "currency", "suffix")) "GB" else false } }
                single<ConsentManager> { proxy { if (it == "getConsentStatus") ConsentStatus.Allowed else null } }
                single<AnalyticsService> { proxy { null } }
                single<PathBuilder> { proxy { "" } }
                // Other parts' services that the bag's view model takes: recommendations, quick buy, analytics.
                single<RecommendationsRepository> {
                    proxy { name -> when (name) {
                        "getRecommendationsUiState" -> MutableStateFlow(RecommendationsState.Idle)
                        "getCreditBannerUiState" -> MutableStateFlow(CreditBannerState.Idle)
                        "getCreditBanner" -> false
                        else -> null
                    } }
                }
                single<SizeGuideRepository> { proxy { if (it == "getActions") emptyFlow<Nothing>() else null } }
                single<QuickBuyService> { proxy { null } }
                single<PdpStateResolver> { proxy { null } }
                single<QuickBuyTracker> { proxy { null } }
                single<ShoppingBagListener> { proxy { null } }
                single<ConfigFetcher> { proxy { false } }
                single<NextAdsTracker> { proxy { null } }
                scope(named("storeRealm")) {
                    scoped { NavigationManager(Tab.entries, Navigator(), Tab.Home) }
                    scoped<ServiceLocator> { proxy { null } }
                    scoped<UrlRouter> { proxy { null } }
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.requestState = oldRequestState
        AppSessionState.credentials.value = AppSessionCredentials.EMPTY
    }

    private val agent get() = KoinPlatform.getKoin().get<SyncOperations>() as ShoppingBagAgent

    @Test
    fun anItemAddedShowsInTheBagListAndIsConfirmed() = runBlocking {
        agent.applyChanges(ShoppingBagAddItemRequest(itemNumber = "123456", optionNumber = "04", quantity = 1))

        val line = agent.getItems().first().single()
        // The bag shows the item number with a dash and the line total, price times quantity.
        assertEquals("123-456", line.itemNumber)
        assertEquals("£30.00", line.totalPriceFormatted)
        assertEquals(1, agent.itemCount().first())
        assertEquals(listOf("123456"), agent.getResultFlow().value.map { (it as BagNotification).item.itemNumber })
        assertTrue(requests.single().startsWith("POST /api/Order/v3/"))
        assertTrue(requests.single().contains("\"ItemNumber\":\"123456\""))
    }

    @Test
    fun anAddThatTheBagDoesNotHoldIsNotConfirmed() = runBlocking {
        agent.applyChanges(ShoppingBagAddItemRequest(itemNumber = "999999", optionNumber = "01", quantity = 1))

        // The bag came back without the item: no confirmation, and the held bag is the server's.
        assertTrue(agent.getResultFlow().value.isEmpty())
        assertEquals(listOf("123-456"), agent.getItems().first().map { it.itemNumber })
    }

    @Test
    fun aCustomLineIsRemovedThroughTheCustomItemRemoval() = runBlocking {
        agent.removeItem(7, null, false, null, "Dress", "ref-1")
        agent.removeItem(8, null, false, null, "Shirt", null)

        assertTrue(requests[0].contains("removeCustomItemFromBag"))
        assertTrue(!requests[1].contains("removeCustomItemFromBag"))
    }

    @Test
    fun favouritesMoveToBagAddsTheChosenSizeAndTakesTheItemOffTheList() {
        val favourites = KoinPlatform.getKoin().get<EventRepository>()
        val dress = Favourite("123456", "04", productName = "Dress")
        runBlocking { favourites.mapResponse(FavouriteRequest("123456", "04", null)) }
        val scope = KoinPlatform.getKoin().createScope("realm", named("storeRealm"))
        val viewModel = scope.get<FavouritesViewModel>()

        viewModel.onSizeSelectionAdded(dress, Favourite.SizeOption("04", "10", "£10", false, null, true))
        val deadline = System.currentTimeMillis() + 20000
        while ((requests.none { it.startsWith("POST /api/Order/") } || requests.none { it.startsWith("DELETE") } || favourites.dispatcher.value.isNotEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val add = requests.single { it.startsWith("POST /api/Order/") }
        assertTrue(add.contains("\"ItemNumber\":\"123456\"") && add.contains("\"OptionNumber\":\"04\""))
        assertTrue(favourites.dispatcher.value.isEmpty())
    }

    @Test
    fun theSavedListLoadsFromTheServerAndARefusedRemovalOffersARetry() {
        val model = KoinPlatform.getKoin().getOrCreateScope("realm", named("storeRealm")).get<SaveForLaterViewModel>()
        runBlocking { model.loadSavedItems() }
        shadowOf(Looper.getMainLooper()).idle()
        val item = model.savedItems.value.single()
        // One of each saved item; "Corner Sofas" opens as a sofa.
        assertEquals(listOf(31, 1, true), listOf(item.item.itemId, item.item.quantity, item.item.isSofa))
        assertEquals("Dress", item.item.title)

        model.removeSaveForLater(item)
        repeat(100) { if (model.state.value.snackBarState.type != SnackbarType.ERROR) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val snackbar = model.state.value.snackBarState
        assertEquals(SnackbarType.ERROR, snackbar.type)
        assertEquals(SnackbarActionHandler.RemoveSaveForLater(item), snackbar.retryAction)
        assertTrue(synchronized(requests) { requests.last() }.contains("removeSavedItem"))
        // The list stays as the server last returned it.
        assertEquals(listOf(item), model.savedItems.value)
    }

    @Test
    fun aLineTheSavedListRefusesStaysInTheBagAndTheErrorShows() {
        val model = KoinPlatform.getKoin().getOrCreateScope("realm", named("storeRealm")).get<SaveForLaterViewModel>()
        runBlocking { agent.refresh() }

        runBlocking { model.saveItemForLater(SaveForLaterActions.Item(BagItemData(agent.items.single()))) }
        shadowOf(Looper.getMainLooper()).idle()

        val snackbar = model.state.value.snackBarState
        assertEquals(SnackbarType.ERROR, snackbar.type)
        assertEquals(listOf(BagText.ResourceType(R.string.save_for_later_error)), snackbar.subtexts)
        val sent = synchronized(requests) { requests.toList() }
        assertTrue(sent.toString(), sent.any { it.startsWith("POST") && it.contains("addSavedItem") } && sent.none { it.startsWith("DELETE") })
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun theBagTabShowsTheServersLinesWithCheckout() {
        val navigation = KoinPlatform.getKoin().getOrCreateScope("realm", named("storeRealm")).get<NavigationManager>()
        runBlocking { agent.refresh() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            // Compose keeps the first Koin it met in this JVM; the bag is shown under this test's.
            KoinContext(KoinPlatform.getKoin()) {
                KoinScope("realm", named("storeRealm")) { ShoppingBagContent(Modifier, navigation, PaddingValues())(Screen.ShoppingBag()) }
            }
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // The bag the agent holds from the server: its line (three of the dress) under its order value and checkout.
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Dress" in shown && "Qty: 3" in shown && "£30" in shown && "CHECKOUT" in shown)
        // Opening the bag fetches it again.
        assertEquals(2, synchronized(requests) { requests.count { !it.contains("getsaveditems") } })
    }

    @Test
    fun eachBagLineTakesItsKindFromTheServersLine() {
        bag = """{"Bag":{"ItemCount":4,"Items":[{"ItemID":1,"ItemNumber":"123456","OptionNo":"04","Quantity":1},
            {"ItemID":2,"ItemNumber":"900001","OptionNo":"01","Quantity":1,"GiftCardAddressLine5":"GIFTCARD"},
            {"ItemID":3,"ItemNumber":"900002","OptionNo":"01","Quantity":1,"StockMessage":"Sent to jo@example.com"},
            {"ItemID":4,"ItemNumber":"900003","OptionNo":"01","Quantity":1,"IsFreeGiftItem":true}]}}"""
        val model = KoinPlatform.getKoin().getOrCreateScope("realm", named("storeRealm")).get<ShoppingBagViewModel>()
        runBlocking { agent.refresh() }
        val deadline = System.currentTimeMillis() + 20_000
        while (model.getItemsStates().value.size < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // A gift card's line, an e-voucher's (its stock message names the address) and the free gift stand apart.
        assertEquals(
            listOf(SaveForLaterActions.Item::class, SaveForLaterActions.SecondaryItem::class, SaveForLaterActions.AuxiliaryItem::class,
                SaveForLaterActions.GiftItem::class),
            model.getItemsStates().value.map { it::class },
        )
    }
}
