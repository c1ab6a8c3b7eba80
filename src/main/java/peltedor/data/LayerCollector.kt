/*
 * Finds scale metrics in a story item's decoded payload, and marks a layer view as failed.
 */
package peltedor.data

import app.galnetec.PeltedorLayerView
import app.util.ScaleMetrics

private class LayerCollector {

    fun invoke(storyItem: StoryItem) : ScaleMetrics? {
        val layers = storyItem.loadPayload()?.layers ?: return null
        // Keeps the first product or device layer that has both sizing and position; others are
        // skipped, so null means none qualified or the payload did not load.
        return layers.mapNotNull { layer ->
            when (val content = layer?.content) {
                is ProductContent -> {
                    val sizing = content.sizing ?: return@mapNotNull null
                    val position = content.position ?: return@mapNotNull null
                    ScaleMetrics(layer, sizing, position)
                }
                is DeviceInfo2 -> {
                    val sizing = content.sizing ?: return@mapNotNull null
                    val position = content.position ?: return@mapNotNull null
                    ScaleMetrics(layer, sizing, position)
                }
                else -> null
            }
        }.firstOrNull()
    }

    fun invoke(peltedorLayerView: PeltedorLayerView) {
        // State is set before the callback so a listener sees LoadFailed.
        peltedorLayerView.currentState = PeltedorLayerView.LayerState.LoadFailed
        peltedorLayerView.onLayerLoadFail?.invoke()
    }
}
