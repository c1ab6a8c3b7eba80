/*
 * Suspend operations for remote favourites: list them, add or remove an item by request, and fetch
 * a style's size options, each returning a Result that carries any failure.
 */
package agents.melvavex.remote

import melvavex.models.Favourite
import favourite.models.FavouriteRequest

interface FavouriteRemoteSource {
    suspend fun fetchFavouritesList(): Result<List<Favourite>>
    suspend fun addFavourite(addFavouriteRequest: FavouriteRequest): Result<Unit>
    suspend fun removeFavourite(deleteFavourite: FavouriteRequest): Result<Unit>
    suspend fun getStyleDetails(styleNumber: String): Result<List<Favourite.SizeOption>>
}
