/*
 * Calls PeltedorLayerView.updateLayer for a VisibleLayerView layer with true, while
 * LayerHideAction makes the matching call with false.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import views.VisibleLayerView

class LayerShowAction(
    private val owner: PeltedorLayerView,
    private val layer: VisibleLayerView,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        PeltedorLayerView.updateLayer(owner, layer, true)
    }
}
