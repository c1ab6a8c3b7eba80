/*
 * Turns the ad config's layer templates into story layers for one loaded ad view. Each element is
 * serialised to JSON, and its first @{ad_...} placeholder is swapped for the matching custom data
 * value. The result is then decoded leniently into a StoryLayerItem, and ad content layers get the
 * view attached.
 */
package peltedor.ads

import com.fentavio.peltedor.ad.PeltedorAdView
import kotlinx.serialization.json.Json
import peltedor.data.AdConfig
import peltedor.data.AdLayerContent
import peltedor.data.StoryLayerItem

internal object AdStoryMapper {

    private val jsonParser: Json by lazy {
        Json {
            LenientJsonConfig.DEFAULT(this)
        }
    }
    private val adPlaceholderPattern = Regex("@\\{ad_(.+?)\\}")

    fun createAds(
        adView: PeltedorAdView,
        adConfig: AdConfig?,
        customData: Map<String, String>
    ): ArrayList<StoryLayerItem> {
        val layers = ArrayList<StoryLayerItem>()
        adConfig?.elements?.content?.forEach { element ->
            val elementJsonString = element.toString()
            // Only the first placeholder is located, but replace swaps every occurrence of that
            // exact text.
            val placeholderMatch = adPlaceholderPattern.find(elementJsonString)
            // Elements with a placeholder but no matching custom data are skipped
            val replacedJson = if (placeholderMatch != null) {
                val placeholder = placeholderMatch.value
                // customData keys must be the full placeholder text, including the @ and braces.
                val replacement = customData[placeholder] ?: return@forEach
                elementJsonString.replace(placeholder, replacement)
            } else {
                elementJsonString
            }
            // Decoding errors are not caught here and propagate to the caller.
            val layerItem = jsonParser.decodeFromString<StoryLayerItem>(replacedJson)
            (layerItem.content as? AdLayerContent)?.adView = adView
            layers.add(layerItem)
        }
        return layers
    }
}
