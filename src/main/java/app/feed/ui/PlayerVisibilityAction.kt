/*
 * Passes each Boolean it receives, with the held presenter, to PeltedorPresenter.updateVisibility.
 */
package app.feed.ui

internal class PlayerVisibilityAction(private val player: PeltedorPresenter) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean): kotlin.Unit {
        PeltedorPresenter.updateVisibility(player, p1)
    }
}
