package agents.melvavex

import app.logging.AppLogger
import favourite.models.FavouriteRequest
import kotlinx.coroutines.CoroutineScope
import melvavex.models.Favourite

/**
 * Sends a favourite that [FavouriteAgent.mapResponse] has already listed; when the list service
 * refuses it, the list goes back to [originalList], the one from before the add.
 */
class AddFavouriteCoroutine(
    private val agent: FavouriteAgent,
    private val request: FavouriteRequest,
    private val originalList: List<Favourite>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        agent.favouritesApi.addFavourite(request).onFailure { error ->
            agent.favouritesState.value = originalList
            AppLogger.tag("FavouritesAgent")
            AppLogger.error(error)
        }
    }
}
