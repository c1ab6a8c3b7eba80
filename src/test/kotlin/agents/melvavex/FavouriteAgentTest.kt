package agents.melvavex

import agents.melvavex.remote.FavouriteRemoteSource
import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import app.favourites5.FavouritesRepository
import app.snackbar.SnackbarAgent
import favourite.models.FavouriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import melvavex.models.Favourite
import melvavex.models.WrappedFavouriteStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.welnevio.android.R
import java.lang.reflect.Proxy

/**
 * The favourites job's agent: a heart tapped lists the item at once and sends it to the list
 * service; the list is loaded back behind the favourites flag and consent; a refused change is
 * undone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouriteAgentTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val dress = Favourite("123456", "04", productName = "Dress")
    private val request = FavouriteRequest("123456", "04", WrappedFavouriteStyle(dress, emptyList(), "04"))

    private fun flags(enabled: Boolean) = object : FeatureFlags {
        override suspend fun getBoolean(key: String, defaultValue: Boolean) = enabled && key == "app.favourites.is-enabled"
        override suspend fun getString(key: String, defaultValue: String) = defaultValue
        override suspend fun readDouble() = 0.0
        override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
        override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
    }

    private fun consent(status: ConsentStatus) = Proxy.newProxyInstance(
        ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)
    ) { _, method, _ -> if (method.name == "getConsentStatus") status else null } as ConsentManager

    private fun agent(source: FavouriteRemoteSource, enabled: Boolean = true, status: ConsentStatus = ConsentStatus.Allowed) =
        FavouriteAgent(source, SnackbarAgent(), flags(enabled), scope, context, consent(status))

    @After
    fun stop() = scope.cancel()

    @Test
    fun aFavouriteAddedIsListedAndLoadedBackByANewAgent() = runBlocking {
        agent(FavouritesRepository(context, "visitor")).mapResponse(request)

        val next = agent(FavouritesRepository(context, "visitor"))
        next.parseResponse()

        assertEquals(listOf("123456"), next.dispatcher.value.map { it.itemNumber })
        assertEquals("123456", next.baseUrl)
    }

    @Test
    fun theListIsNotLoadedWithoutTheFlagOrConsent() = runBlocking {
        FavouritesRepository(context, "visitor").addFavourite(request)

        val noFlag = agent(FavouritesRepository(context, "visitor"), enabled = false).apply { parseResponse() }
        val noConsent = agent(FavouritesRepository(context, "visitor"), status = ConsentStatus.Denied).apply { parseResponse() }

        assertTrue(noFlag.dispatcher.value.isEmpty())
        assertTrue(noConsent.dispatcher.value.isEmpty())
    }

    @Test
    fun aChangeTheListServiceRefusesIsUndone() = runBlocking {
        val refusing = object : FavouriteRemoteSource {
            override suspend fun fetchFavouritesList() = Result.success(listOf(dress))
            override suspend fun addFavourite(addFavouriteRequest: FavouriteRequest) = Result.failure<Unit>(IllegalStateException("503"))
            override suspend fun removeFavourite(deleteFavourite: FavouriteRequest) = Result.failure<Unit>(IllegalStateException("503"))
            override suspend fun getStyleDetails(styleNumber: String) = Result.success(emptyList<Favourite.SizeOption>())
        }
        val agent = agent(refusing)

        agent.mapResponse(FavouriteRequest("999999", "01", null))
        assertTrue(agent.dispatcher.value.isEmpty())

        agent.parseResponse()
        agent.sendRequest(request)
        assertEquals(listOf(dress), agent.dispatcher.value)
    }

    /** A list service that lists [listed], counts the adds and removals, and refuses the first [refusals] removals. */
    private inner class Counting(private val listed: List<Favourite>, private var refusals: Int = 0) : FavouriteRemoteSource {
        var adds = 0
        var removals = 0
        override suspend fun fetchFavouritesList() = Result.success(listed)
        override suspend fun addFavourite(addFavouriteRequest: FavouriteRequest) = Result.success(Unit).also { adds++ }
        override suspend fun removeFavourite(deleteFavourite: FavouriteRequest) =
            if (removals++ < refusals) Result.failure(IllegalStateException("503")) else Result.success(Unit)
        override suspend fun getStyleDetails(styleNumber: String) = Result.success(emptyList<Favourite.SizeOption>())
    }

    @Test
    fun aFullListTakesNoMoreAndSaysSo() = runBlocking {
        val service = Counting(List(150) { Favourite("$it", "-1") })
        val snackbars = SnackbarAgent()
        val agent = FavouriteAgent(service, snackbars, flags(true), scope, context, consent(ConsentStatus.Allowed))
        agent.parseResponse()

        agent.mapResponse(request)

        assertEquals(150, agent.dispatcher.value.size)
        assertEquals(0, service.adds)
        assertEquals(context.getString(R.string.favourites_full_alert, 150), snackbars.hostState.currentSnackbarData?.visuals?.message)
    }

    @Test
    fun aRefusedRemovalOffersATryAgainThatRemovesTheItem() = runBlocking {
        val service = Counting(listOf(dress), refusals = 1)
        val snackbars = SnackbarAgent()
        val agent = FavouriteAgent(service, snackbars, flags(true), scope, context, consent(ConsentStatus.Allowed))
        agent.parseResponse()

        agent.sendRequest(FavouriteRequest("123456", "04", null))
        val shown = snackbars.hostState.currentSnackbarData!!
        assertEquals(context.getString(R.string.favourites_remove_alert), shown.visuals.message)
        assertEquals(listOf(dress), agent.dispatcher.value)

        shown.performAction()
        val deadline = System.currentTimeMillis() + 20_000
        while (agent.dispatcher.value.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(2, service.removals)
        assertTrue(agent.dispatcher.value.isEmpty())
    }
}
