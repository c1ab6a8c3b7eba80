package app.galnetec

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import views.LayerView
import peltedor.ui.StoryLayerController

class LayerVisibilityToggle(
    private val layout: FrameLayout,
    private val target: LayerView,
    private val mode: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Mode 0 passes false through PeltedorLayerView, other modes pass true through
        // StoryLayerController; layout must match or the cast throws.
        when (mode) {
            0 -> {
                PeltedorLayerView.updateLayer(layout as PeltedorLayerView, target, false)
            }

            else -> {
                StoryLayerController.updateLayer(layout as StoryLayerController, target, true)
            }
        }
    }
}
