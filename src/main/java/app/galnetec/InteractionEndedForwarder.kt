/*
 * Forwards an ended user interaction to onUserInteractionEnded, if that is set.
 */
package app.galnetec

internal class InteractionEndedForwarder(private val layer: PeltedorLayerView) : Function0<Unit> {
    override fun invoke() {
        layer.onUserInteractionEnded?.invoke()
    }
}
