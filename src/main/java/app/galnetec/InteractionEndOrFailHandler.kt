package app.galnetec

import android.widget.FrameLayout
import peltedor.ui.StoryLayerController

/**
 * With [kind] 0 forwards the end of a user interaction of a [PeltedorLayerView];
 * otherwise marks the load of a [StoryLayerController] as failed.
 */
internal class InteractionEndOrFailHandler(private val layout: FrameLayout, private val kind: Int) :
    Function0<Unit> {
    /**
     * For kind 0, layout must be a PeltedorLayerView; for other kinds, a StoryLayerController.
     * Otherwise the cast throws ClassCastException.
     */
    override fun invoke() {
        if (kind == 0) {
            (layout as PeltedorLayerView).onUserInteractionEnded?.invoke()
        } else {
            val storyLayerController = layout as StoryLayerController
            // State is set before the callback, so the listener already sees LoadFailed.
            storyLayerController.currentState = StoryLayerController.LayerState.LoadFailed
            storyLayerController.onLayerLoadFail?.invoke()
        }
    }
}
