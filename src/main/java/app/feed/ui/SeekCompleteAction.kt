/*
 * Seeks the presenter to a position truncated to Int by toInt, pausing progress during the seek
 * and resuming it afterwards.
 */
package app.feed.ui

internal class SeekCompleteAction(private val player: PeltedorPresenter) : (Number) -> Unit {

    override fun invoke(p1: Number): kotlin.Unit {
        val positionMs: Int = p1.toInt()
        player.pauseProgress()
        PeltedorPresenter.seekProgress(player, positionMs)
        player.resumeProgress()
    }
}
