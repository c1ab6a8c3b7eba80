package app.galnetec

import android.widget.FrameLayout
import peltedor.ui.LayersUpdateHandler
import peltedor.ui.StoryLayerController
import peltedor.ui.StoryLayerTracker

/**
 * With [index] 0 forwards the end of a user interaction of a [PeltedorLayerView];
 * otherwise creates a [StoryLayerTracker] for a [StoryLayerController].
 */
internal class LayerPlaybackResetterHandler(private val layout: FrameLayout, private val index: Int) :
    Function0<Any> {
    /**
     * For index 0, layout must be a PeltedorLayerView; for any other index, a StoryLayerController.
     * Otherwise the cast throws ClassCastException.
     */
    override fun invoke(): Any {
        if (index == 0) {
            (layout as PeltedorLayerView).onUserInteractionEnded?.invoke()
            // Index 0 returns Unit, while other indexes return a new tracker.
            return Unit
        } else {
            val storyLayerController = layout as StoryLayerController
            return StoryLayerTracker(storyLayerController.layerContainer).apply {
                // The bound reference calls updateLayers on this controller.
                updater = storyLayerController::updateLayers
                renderer = LayersUpdateHandler(storyLayerController, 1)
            }
        }
    }
}
