package peltedor.ui

/**
 * Completion callback fired by an option layer when it finishes loading.
 */
class LayerLoadedCallback2(
    private val view: StoryLayerController,
    private val layer: OptionAnimationController
) : () -> Unit {
    /**
     * Reports this option layer as loaded to the controller.
     */
    override fun invoke() {
        view.handleLayerLoaded(layer)
    }
}
