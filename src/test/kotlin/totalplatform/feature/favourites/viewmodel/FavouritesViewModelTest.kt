package totalplatform.feature.favourites.viewmodel

import agents.melvavex.FavouriteAgent
import agents.melvavex.remote.FavouriteRemoteSource
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import favourite.models.FavouriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import melvavex.models.Favourite
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.proxy

/**
 * The favourites list's view model over the favourites agent, with the feature on and consent given: removing the
 * last favourite shows the empty list, and a favourite's size sheet opens on its own size, or not at all when the
 * style's sizes can't be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val dress = Favourite("123456", "04", productName = "Dress")
    private val shirt = Favourite("654321", "02", productName = "Shirt")
    private val sizes = listOf("01", "02", "03").map { Favourite.SizeOption(it, "Size $it", "£10", false, null, true) }

    /** The settings: only the favourites feature is on (the view model and the agent read no others). */
    private val flags = proxy<FeatureFlags> { name, args -> name == "getBoolean" && args!![0] == "app.favourites.is-enabled" }

    /** The list service: [listed] on the list, the sizes of style 654321 only. */
    private fun viewModel(listed: List<Favourite>): FavouritesViewModel {
        val service = object : FavouriteRemoteSource {
            override suspend fun fetchFavouritesList() = Result.success(listed)
            override suspend fun addFavourite(addFavouriteRequest: FavouriteRequest) = Result.success(Unit)
            override suspend fun removeFavourite(deleteFavourite: FavouriteRequest) = Result.success(Unit)
            override suspend fun getStyleDetails(styleNumber: String) =
                if (styleNumber == "654321") Result.success(sizes) else Result.failure(IllegalStateException("404"))
        }
        val consent = proxy<ConsentManager> { if (it == "getConsentStatus") ConsentStatus.Allowed else null }
        val agent = FavouriteAgent(service, app.snackbar.SnackbarAgent(), flags, scope, ApplicationProvider.getApplicationContext(), consent)
        return FavouritesViewModel(
            agent, proxy { null }, NavigationManager(Tab.entries, Navigator(), Tab.Home), flags, proxy { "" }, proxy { null },
            proxy { "GBP" }, Dispatchers.Unconfined, consent,
        ).also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stop() = scope.cancel()

    @Test
    fun removingTheLastFavouriteShowsTheEmptyList() {
        val model = viewModel(listOf(dress, shirt))
        assertEquals(FavouritesViewState.Success, model.uiState.value)

        model.onRemoveItem(dress)
        idle()
        assertEquals(FavouritesViewState.Success, model.uiState.value)
        model.onRemoveItem(shirt)
        idle()
        assertEquals(FavouritesViewState.EmptyList, model.uiState.value)
    }

    @Test
    fun theSizeSheetOpensOnTheFavouritesOwnSizeAndNotWhenTheSizesCantBeHad() {
        val model = viewModel(listOf(dress, shirt))

        model.onSizeSelectorTapped(dress)
        idle()
        assertNull(model.sheetState.value)

        model.onSizeSelectorTapped(shirt)
        idle()
        val sheet = model.sheetState.value as FavouritesViewModel.SheetState.SizeSheetState
        assertEquals(sizes, sheet.sizeList)
        assertEquals(1, sheet.selectedSizePos)
    }
}
