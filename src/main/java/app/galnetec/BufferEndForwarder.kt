/*
 * Forwards a buffer end to the held view's onBufferEnd, if set.
 */
package app.galnetec

internal class BufferEndForwarder(private val layer: PeltedorLayerView) : Function0<Unit> {

    override fun invoke() {
        layer.onBufferEnd?.invoke()
    }
}
