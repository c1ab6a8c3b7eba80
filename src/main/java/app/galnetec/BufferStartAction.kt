/*
 * Relays a buffer-start signal to the owner's onBufferStart callback, if one is set.
 */
package app.galnetec

class BufferStartAction(
    private val owner: PeltedorLayerView,
) : () -> Unit {
    override fun invoke() {
        owner.onBufferStart?.invoke()
    }
}
