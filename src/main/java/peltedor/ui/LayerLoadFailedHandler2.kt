package peltedor.ui

/**
 * Layer load failure callback. Sets state = LoadFailed and forwards onLayerLoadFail.
 */
class LayerLoadFailedHandler2(
    private val view: StoryLayerController
) : () -> Unit {
    override fun invoke() {
        // The state is set before notifying, so the listener and later setup see LoadFailed.
        view.currentState = StoryLayerController.LayerState.LoadFailed
        view.onLayerLoadFail?.invoke()
    }
}
