/*
 * Relays the end of a user interaction to the owner's onUserInteractionEnded callback, if one is
 * set.
 */
package app.galnetec

class UserInteractionEndedAction(
    private val owner: PeltedorLayerView,
) : () -> Unit {
    override fun invoke() {
        owner.onUserInteractionEnded?.invoke()
    }
}
