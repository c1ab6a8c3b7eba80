/*
 * Calls PeltedorPresenter.teardown for the held presenter as a no-argument callback.
 */
package app.feed.ui

internal class PlayerTeardownAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        PeltedorPresenter.teardown(player)
    }
}
