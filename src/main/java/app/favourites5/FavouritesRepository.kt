package app.favourites5

import android.content.Context
import app.prefs.KeyValueStore
import app.prefs.SharedPrefsStore
import agents.melvavex.remote.FavouriteRemoteSource
import melvavex.models.Favourite
import melvavex.models.LocalFavouritesData
import favourite.models.FavouriteRequest

/**
 * A repository for managing the user's favourite items.
 *
 * @param context The Android application context, used for initializing the underlying [SharedPrefsStore].
 * @param defaultIdentifier The identifier the stored favourites are scoped to.
 * If the stored identifier differs from it, the stored data is replaced with an empty dataset.
 */
class FavouritesRepository(
    context: Context,
    defaultIdentifier: String
) : FavouriteRemoteSource {

    /**
     * The whole favourites dataset is stored as a single entry under CACHE_KEY, in a preferences
     * store of the same name.
     */
    private val store: KeyValueStore<LocalFavouritesData> = SharedPrefsStore(
        context,
        "app.favourites.local",
        LocalFavouritesData.serializer()
    )

    /**
     * In-memory copy of the stored dataset. Every change replaces it and then writes the whole
     * dataset back to the store.
     */
    private var cachedData: LocalFavouritesData

    init {
// Get the cached data from SharedPrefs
        val current = store.get(CACHE_KEY) ?: LocalFavouritesData(defaultIdentifier, emptyList())
        // Stored favourites belong to one identifier. Data saved for any other identifier is
        // dropped rather than merged.
        cachedData = if (current.identifier == defaultIdentifier) {
            current
        } else {
// Different identifier -> reset to empty dataset and persist it
            LocalFavouritesData(identifier = defaultIdentifier, items = emptyList())
        }
        // Writes even when nothing changed, so after the first launch or a reset the store holds
        // the current identifier.
        store.put(cachedData, CACHE_KEY)
    }

    /**
     * Retrieves the list of favourited items from the local storage.
     *
     * @return A [Result] containing a [List] of [Favourite] objects.
     */
    override suspend fun fetchFavouritesList(): Result<List<Favourite>> {
// Map the stored data back to [Favourite], ensuring we respect which size
// the user has selected, if any.
        val freshList = cachedData.items.map { storedItem ->
            val selectedOption = storedItem.sizes.firstOrNull { it.code == storedItem.selectedOptionCode }
            // If selectedOptionCode matches none of the stored sizes, selectedSize becomes null
            // but the stored code is kept.
            storedItem.favourite.copy(
                selectedSize = selectedOption,
                selectedOptionCode = selectedOption?.code ?: storedItem.selectedOptionCode
            )
        }
        return Result.success(freshList)
    }

    /**
     * Adds an item to the local favourites list.
     *
     * @param request The [FavouriteRequest] containing the item number, option code and the data to store.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun addFavourite(request: FavouriteRequest): Result<Unit> {
// If the request didn't include the rich data needed for offline storage, we can't save it locally.
        val itemToStore = request.wrappedFavourite ?: return Result.success(Unit)
// Check if the item already exists to avoid duplicates
        if (cachedData.items.none { it.favourite.identifier() == itemToStore.favourite.identifier() && it.favourite.selectedOptionCode == request.optionCode }) {
            // An entry is a duplicate when both identifier() and option code match. A new item is
            // appended, so list order follows the order items were added.
            val updatedData = cachedData.copyWithItems(cachedData.items + itemToStore)
            cachedData = updatedData
            // Memory is updated before the write, so reads see the new list straight away.
            store.put(cachedData, CACHE_KEY)
        }
        // Success is returned both when the item was added and when it was skipped as a duplicate.
        return Result.success(Unit)
    }

    /**
     * Removes a favourite item from the local storage by its unique composite key.
     *
     * @param request The [FavouriteRequest] containing the identifying information of the item to remove.
     * @return A [Result] indicating the success or failure of the operation.
     */
    override suspend fun removeFavourite(request: FavouriteRequest): Result<Unit> {
        // Built by plain concatenation. For example, itemNumber "AB123" and optionCode "04" give
        // "AB12304".
        val identifier = request.itemNumber + request.optionCode
// Check if the item exists before attempting to remove it
        val exists = cachedData.items.any {
            it.favourite.identifier() == identifier && it.favourite.selectedOptionCode == request.optionCode
        }

        if (exists) {
            // Removes every entry with this identifier, whatever its selectedOptionCode.
            val updatedItems = cachedData.items.filter { it.favourite.identifier() != identifier }
            val updatedData = cachedData.copyWithItems(updatedItems)
            cachedData = updatedData
            store.put(cachedData, CACHE_KEY)
        }

        // Success is returned even when no matching entry existed.
        return Result.success(Unit)
    }

    /**
     * Retrieves the available sizes for a specific item by looking it up in the local cache.
     *
     * @param styleCode The [String] identifying the item.
     * @return A [Result] containing a [List] of [Favourite.SizeOption].
     */
    override suspend fun getStyleDetails(styleCode: String): Result<List<Favourite.SizeOption>> {
        // Only the first entry with this itemNumber is used. With no match, an empty list is
        // returned.
        val storedItem = cachedData.items.find { it.favourite.itemNumber == styleCode }
        return Result.success(storedItem?.sizes ?: emptyList())
    }

    private companion object {
        /**
         * The unique key used to identify the local favourites dataset within [SharedPrefsStore].
         */
        const val CACHE_KEY = "app.favourites.local"
    }
}
