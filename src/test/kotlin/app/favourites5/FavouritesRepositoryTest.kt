package app.favourites5

import androidx.test.core.app.ApplicationProvider
import favourite.models.FavouriteRequest
import kotlinx.coroutines.runBlocking
import melvavex.models.Favourite
import melvavex.models.WrappedFavouriteStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The favourites kept on the device: what is added is listed, with the size the user chose, and is
 * still there for the next repository; it belongs to one identifier.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val size = Favourite.SizeOption("04", "M", "20.00", false, null, true)
    private val dress = Favourite("123456", "04", productName = "Dress", brand = "Brand")

    private fun request(item: Favourite = dress) =
        FavouriteRequest(item.itemNumber, item.optionCode, WrappedFavouriteStyle(item, listOf(size), "04"))

    @Test
    fun anAddedFavouriteIsListedWithItsSizeAndSurvivesANewRepository() = runBlocking {
        FavouritesRepository(context, "visitor-1").addFavourite(request())

        val listed = FavouritesRepository(context, "visitor-1").fetchFavouritesList().getOrThrow()

        assertEquals(listOf("Dress"), listed.map { it.productName })
        assertEquals(size, listed.single().selectedSize)
        assertEquals(listOf(size), FavouritesRepository(context, "visitor-1").getStyleDetails("123456").getOrThrow())
    }

    @Test
    fun aDuplicateIsKeptOnceAndRemovalTakesTheItemOut() = runBlocking {
        val repository = FavouritesRepository(context, "visitor-1")
        repository.addFavourite(request())
        repository.addFavourite(request())
        assertEquals(1, repository.fetchFavouritesList().getOrThrow().size)

        repository.removeFavourite(FavouriteRequest("123456", "04", null))

        assertTrue(FavouritesRepository(context, "visitor-1").fetchFavouritesList().getOrThrow().isEmpty())
    }

    @Test
    fun favouritesSavedForAnotherIdentifierAreDropped() = runBlocking {
        FavouritesRepository(context, "visitor-1").addFavourite(request())

        assertTrue(FavouritesRepository(context, "visitor-2").fetchFavouritesList().getOrThrow().isEmpty())
        assertTrue(FavouritesRepository(context, "visitor-1").fetchFavouritesList().getOrThrow().isEmpty())
    }
}
