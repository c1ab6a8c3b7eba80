package agents.melvavex

import favourite.models.FavouriteRequest
import kotlinx.coroutines.launch

/** The snackbar's try-again action after a failed removal: sends the removal again. */
class RetryRemoveAction(
    private val agent: FavouriteAgent,
    private val request: FavouriteRequest,
) : () -> Unit {
    override fun invoke() {
        agent.scope.launch { agent.sendRequest(request) }
    }
}
