/*
 * Each invoke builds a new StoryLayerTracker over the owner's layers, wiring metadata updates to
 * owner.updateLayers and ready parts to a MetadataPartsForwarder.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda
import peltedor.ui.StoryLayerTracker

class LayerUpdaterFactory(
    private val owner: PeltedorLayerView
) : Lambda<StoryLayerTracker>(0), Function0<StoryLayerTracker> {
    override fun invoke(): StoryLayerTracker = StoryLayerTracker(owner.layers).apply {
        onMetadataUpdated = owner::updateLayers
        onMetadataPartsReady = MetadataPartsForwarder(owner)
    }
}
