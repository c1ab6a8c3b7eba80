/*
 * Calls the held view's onUserInteractionStarted when invoked; null means no call.
 */
package app.galnetec

internal class InteractionStartedRelay(private val layer: PeltedorLayerView) : Function0<Unit> {
    override fun invoke() {
        layer.onUserInteractionStarted?.invoke()
    }
}
