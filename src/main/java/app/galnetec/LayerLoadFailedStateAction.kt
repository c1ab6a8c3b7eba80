/*
 * Sets the owner's state to LoadFailed, then invokes onLayerLoadFail if set. This order lets the
 * callback read the failed state.
 */
package app.galnetec

class LayerLoadFailedStateAction(
    private val owner: PeltedorLayerView,
) : () -> Unit {
    override fun invoke() {
        owner.currentState = PeltedorLayerView.State.LoadFailed
        owner.onLayerLoadFail?.invoke()
    }
}
