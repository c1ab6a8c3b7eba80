/*
 * Wraps the presenter's refreshPlayer call as a no-argument callback.
 */
package app.feed.ui

internal class PlayerCallbackAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        player.refreshPlayer()
    }
}
