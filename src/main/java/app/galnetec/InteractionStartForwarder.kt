/*
 * Forwards a started user interaction to onUserInteractionStarted, if set.
 */
package app.galnetec

internal class InteractionStartForwarder(private val layer: PeltedorLayerView) : Function0<Unit> {

    override fun invoke() {
        layer.onUserInteractionStarted?.invoke()
    }
}
