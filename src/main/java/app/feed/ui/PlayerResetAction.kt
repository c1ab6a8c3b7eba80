/*
 * Wraps the presenter's resetPlayer call as a no-argument callback.
 */
package app.feed.ui

internal class PlayerResetAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        player.resetPlayer()
    }
}
