/*
 * Tracks which story layers are visible at a playback time and builds a 100-slot map of where
 * timed layers fall. setStory must run first: it resets state, keeps only non-null layers and
 * reports the layers visible at time 0. Both lateinit callbacks must be assigned before setStory
 * or buildMetadataParts is called, or the access throws. buildMetadataParts emits the coverage
 * parts once per story; after that, every call only compares visibility through
 * updateVisibleLayers.
 */
package peltedor.ui

import android.content.Context
import peltedor.data.StoryItem
import peltedor.data.StoryLayerItem
import kotlin.collections.ArrayList

class StoryLayerTracker(context: Context) {

    var layers: List<StoryLayerItem>? = null
    private var metadataBuilt = false
    lateinit var onMetadataPartsReady: (parts: List<Pair<Int, Float>>) -> Unit
    lateinit var onMetadataUpdated: (entered: List<StoryLayerItem>, exited: List<StoryLayerItem>) -> Unit
    private var visibleLayers: ArrayList<StoryLayerItem> = ArrayList()

    fun indexOfLayer(layerId: String): Float =
        layers?.indexOfFirst { it.id == layerId }?.takeIf { it != -1 }?.toFloat() ?: 0f

    fun updateVisibleLayers(currentTime: Long) {
        val nowVisible = ArrayList<StoryLayerItem>().apply {
            layers?.forEach {
                // Both bounds are strict, so a layer starting at 0 is not visible at time 0; a
                // null start or end leaves that side open.
                if ((it.startTime ?: Long.MIN_VALUE) < currentTime && (it.endTime ?: Long.MAX_VALUE) > currentTime) {
                    add(it)
                }
            }
        }

        val exitedLayers = visibleLayers.filter { existing -> !nowVisible.contains(existing) }
        val enteredLayers = nowVisible.filter { current -> !visibleLayers.contains(current) }
        visibleLayers = nowVisible
        if (enteredLayers.isEmpty() && exitedLayers.isEmpty()) return
        onMetadataUpdated(enteredLayers, exitedLayers)
    }

    fun buildMetadataParts(currentTime: Long, duration: Long) {
        if (!metadataBuilt) {
            layers?.let { layers ->
                var areas = (0..99).map { 0 }
                layers.forEach { layer ->
                    val start = layer.startTime
                    val end = layer.endTime
                    if (start != null && end != null) {
                        // With duration 10000, start 2500 and end 5000, slots 25 through 50 are
                        // marked, and an end at or past the duration caps at slot 99. A zero
                        // duration makes the Long division throw.
                        val startPortion = (start.times(100).div(duration).toInt())
                        val endPortion =
                            minOf(99, (end.times(100).div(duration).toInt())) + 1
                        for (i in startPortion until endPortion)
                            areas = areas.toMutableList().apply { set(i, 1) }
                    }
                }

                val newAreas = mutableListOf<Pair<Int, Float>>()
                var percentage = 0f
                var rem = areas
                while (rem.isNotEmpty()) {
                    var set = (rem.takeWhile { it == rem[0] })
                    var nextSets = rem.dropWhile { it == rem[0] }
                    rem = nextSets

                    // Each run becomes a pair of its flag and cumulative end fraction, so empty
                    // slots 0–24 and covered slots 25–50 give (0, 0.25), (1, 0.51), (0, 1.0).
                    newAreas.add(Pair(set[0], set.size / 100f + percentage))
                    percentage += set.size / 100f
                }

                onMetadataPartsReady(newAreas)
                metadataBuilt = true
            }
        }

        updateVisibleLayers(currentTime)
    }

    fun setStory(story: StoryItem) {
        metadataBuilt = false
        visibleLayers = ArrayList()
        layers = null
        val storyLayers = story.layerData()?.layers
        // Nothing to track when the story has no non-null layer.
        if (storyLayers.isNullOrEmpty() || storyLayers.all { item -> item == null }) return
        layers = story.layerData()?.layers?.filterNotNull()
        updateVisibleLayers(0L)
    }
}
