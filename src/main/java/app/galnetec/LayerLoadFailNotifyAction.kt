/*
 * Marks the owner as LoadFailed before firing its onLayerLoadFail callback, so the listener can
 * read the new state.
 */
package app.galnetec

class LayerLoadFailNotifyAction(
    private val owner: PeltedorLayerView,
) : () -> Unit {
    override fun invoke() {
        owner.currentState = PeltedorLayerView.State.LoadFailed
        owner.onLayerLoadFail?.invoke()
    }
}
