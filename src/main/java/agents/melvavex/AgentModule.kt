package agents.melvavex

import melvavex.models.Favourite

/** How [FavouriteAgent.baseUrl] writes one favourite in its comma-separated list: its item number. */
class AgentModule(private val kind: Int) : (Favourite) -> CharSequence {
    override fun invoke(favourite: Favourite): CharSequence = favourite.itemNumber
}
