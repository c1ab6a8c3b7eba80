/*
 * Adapts the presenter's onDismissed call to a no-argument callback.
 */
package app.feed.ui

internal class DismissAction(private val player: PeltedorPresenter) : () -> Unit {

    override fun invoke(): kotlin.Unit {
        player.onDismissed()
    }
}
