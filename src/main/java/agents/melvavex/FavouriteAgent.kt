/*
 * Holds the in-memory favourites list in a MutableStateFlow and changes it optimistically. An add
 * appends the entry first and then launches the remote add in the scope. A remove drops the entry,
 * calls the remote remove, and on failure puts back the earlier list and shows an error snackbar
 * with a retry action. A refresh replaces the whole list with the remote one, but only when the
 * feature flag and consent both allow it. Callers read the list through dispatcher, or as a
 * comma-joined string through baseUrl.
 */
package agents.melvavex

import android.content.Context
import agents.melvavex.remote.FavouriteRemoteSource
import app.api.EventRepository
import app.evvoro.api.FeatureFlags
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.snackbar2.IconType as SnackbarLevel
import favourite.models.FavouriteRequest
import melvavex.models.Favourite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.AppLogger
import uk.co.welnevio.android.R

class FavouriteAgent(
    internal val favouritesApi: FavouriteRemoteSource,
    private val snackbarController: SnackbarAgent,
    private val configProvider: FeatureFlags,
    internal val scope: CoroutineScope,
    private val context: Context,
    private val functionality: ConsentManager
) : EventRepository {
    /**
     * Internal, so other code in this package can read or set it; every update in this class goes
     * through a compareAndSet loop, except the rollback after a failed remove.
     */
    internal val favouritesState = MutableStateFlow<List<Favourite>>(emptyList())
    private val favourites: StateFlow<List<Favourite>> = favouritesState.asStateFlow()

    init {
        // Maps each emitted list to its size; sharing starts with 0 and runs only while it has
        // subscribers.
        FavouriteCountFlow(favouritesState).stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            0
        )
    }

    override fun mapResponse(request: FavouriteRequest) {
        // Checked before anything changes: with 150 entries already present, a further add shows
        // an info snackbar and leaves the list and remote untouched.
        if (favourites.value.size >= 150) {
            val message = context.getString(R.string.favourites_full_alert, 150)
            showSnackbar(message, SnackbarType.DEFAULT, level = SnackbarLevel.INFO)
            return
        }

        val newFavourite = Favourite(request.itemNumber, request.optionCode)

        // Snapshot from before the append, handed to the launched coroutine along with the
        // request.
        val originalList = favouritesState.value
        // If another update lands between the read and the set, compareAndSet fails and the loop
        // rereads, so that change is kept; duplicates are not checked, so adding the same item
        // twice appends it twice.
        while (true) {
            val currentValue = favouritesState.value
            val newValue = currentValue + newFavourite
            if (favouritesState.compareAndSet(currentValue, newValue)) break
        }

        // The remote add starts only after the list already shows the new entry.
        scope.launch(
            block = AddFavouriteCoroutine(
                agent = this@FavouriteAgent,
                request = request,
                originalList = originalList
            )
        )
    }

    override suspend fun fetchData(itemNumber: String) = favouritesApi.getStyleDetails(itemNumber)

    override suspend fun sendRequest(request: FavouriteRequest) {
        // Kept so the list can be restored if the remote call fails.
        val currentFavourites = favouritesState.value
        // A match needs both item number and option code; only the first match is used.
        val favouriteToRemove = currentFavourites.firstOrNull {
            it.itemNumber == request.itemNumber && it.optionCode == request.optionCode
        }

        if (favouriteToRemove == null) {
            AppLogger.tag("FavouritesAgent")
            AppLogger.warn("Attempted to remove a favourite that is not in the list.")
            return
        }

        // List minus an element drops only its first occurrence, retried until no concurrent
        // update interferes.
        while (true) {
            val currentValue = favouritesState.value
            val newValue = currentValue - favouriteToRemove
            if (favouritesState.compareAndSet(currentValue, newValue)) break
        }

        val inFlightRequest = favouritesApi.removeFavourite(request)
        val error = inFlightRequest.exceptionOrNull()
        if (error != null) {
            // Puts back the list exactly as it was before the removal, then offers a retry.
            favouritesState.value = currentFavourites
            AppLogger.tag("FavouritesAgent")
            AppLogger.error(error)
            val message = context.getString(R.string.favourites_remove_alert)
            showSnackbar(
                message = message,
                style = SnackbarType.ERROR,
                actionText = context.getString(R.string.try_again_text),
                onAction = RetryRemoveAction(
                    agent = this@FavouriteAgent,
                    request = request
                )
            )
        }
    }

    override suspend fun parseResponse() {
        // The flag defaults to false when absent, and consent is required too; otherwise the list
        // stays as it is.
        if (!isFeatureEnabled()) return
        favouritesApi.fetchFavouritesList().onSuccess { newFavourites ->
            do {
                // The current value is read only to satisfy compareAndSet; the remote list
                // replaces it whatever it held.
                val currentValue = favouritesState.value
            } while (!favouritesState.compareAndSet(currentValue, newFavourites))
        }.onFailure { error ->
            AppLogger.tag("FavouritesAgent")
            AppLogger.error(error)
        }
    }

    private suspend fun isFeatureEnabled(): Boolean {
        return configProvider.getBoolean("app.favourites.is-enabled", false) &&
                isAllowed(functionality, ConsentBucket.CoreAppFunctionality)
    }

    override val baseUrl: String get() {
        // Each favourite is turned into text by AgentModule(0), and the results are joined with
        // commas.
        return favourites.value.joinToString(
            separator = ",",
            transform = AgentModule(0)
        )
    }

    override val dispatcher: StateFlow<List<Favourite>> get() {
        return favourites
    }

    fun showSnackbar(
        message: String,
        style: SnackbarType,
        actionText: String? = null,
        level: SnackbarLevel? = null,
        onAction: () -> Unit = EmptyFavouritesSupplier(0)
    ) {
        // Launched in the scope so that callers which do not suspend, such as mapResponse, can use
        // it.
        scope.launch {
            snackbarController.showSnackbar(
                message = message,
                type = style,
                actionLabel = actionText,
                iconType = level,
                onAction = onAction
            )
        }
    }
}
