/*
 * Stores the reported duration on the presenter's current story item, if there is one, then
 * refreshes progress. A null value clears the duration.
 */
package app.feed.ui

internal class SetDurationAction(private val player: PeltedorPresenter) : (Int?) -> Unit {

    override fun invoke(p1: Int?): kotlin.Unit {
        PeltedorPresenter.currentStoryItem(player)?.also {
            it.duration = p1?.toLong()
        }
        player.refreshProgress()
    }
}
