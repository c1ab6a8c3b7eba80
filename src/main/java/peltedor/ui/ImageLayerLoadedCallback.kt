package peltedor.ui

/**
 * Load-completed callback for an image quiz layer. Forwards the loaded layer
 * view back to [StoryLayerController].
 */
class ImageLayerLoadedCallback(
    private val view: StoryLayerController,
    private val layer: ImageQuizView
) : () -> Unit {
    /**
     * Reports this quiz layer as loaded to the controller.
     */
    override fun invoke() {
        view.handleLayerLoaded(layer)
    }
}
