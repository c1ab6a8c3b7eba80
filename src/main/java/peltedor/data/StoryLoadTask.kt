/*
 * Decodes a story item's raw payload, stores it on the item, and while scanning layers refines a
 * Video type to LongVideo or Live and notes product layers.
 */
package peltedor.data

import com.fentavio.peltedor.StoryType
import kotlinx.serialization.decodeFromString

private class StoryLoadTask {

    fun invoke(storyItem: StoryItem): PeltedorItemMedia? {
        // A cached payload skips decoding and the layer scan entirely.
        storyItem.cachedPayload?.let {
            storyItem.payload = it
            return it
        }

        val payload = try {
            storyItem.json.value.decodeFromString<PeltedorItemMedia>(storyItem.rawPayload)
        } catch (exc: Exception) {
            // On failure the message is kept on the item and payload is left unchanged.
            storyItem.errorMessage = exc.message
            return null
        }

        payload.layers?.let { layers ->
            for (layer in layers) {
                // Only Video is refined, so the first long or live layer decides the type.
                if (storyItem.storyType == StoryType.Video) {
                    when ((layer?.content as? DeviceInfo2)?.videoKind) {
                        DeviceInfo2.VideoKind.Long -> storyItem.storyType = StoryType.LongVideo
                        DeviceInfo2.VideoKind.Live -> storyItem.storyType = StoryType.Live
                        else -> {}
                    }
                }

                if (layer?.productLayer?.products != null) {
                    storyItem.hasLayers = true
                }

                // Nothing left to learn once the type is settled and product layers were found
                if (storyItem.storyType in listOf(StoryType.LongVideo, StoryType.Live) && storyItem.hasLayers) {
                    break
                }
            }
        }

        storyItem.payload = payload
        return payload
    }
}
