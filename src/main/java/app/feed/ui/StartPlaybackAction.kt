/*
 * Starts playback through the presenter only while its state is Started; otherwise it does
 * nothing.
 */
package app.feed.ui

internal class StartPlaybackAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        if (player.state == PeltedorPresenter.State.Started) {
            player.startPlayback()
        }
    }
}
