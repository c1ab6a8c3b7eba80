/*
 * Fills automated-shoppable story groups in a JSON feed with products from the config's feed map,
 * then decodes the filled groups into PeltedorGroupItem. For each such group, stories that yield
 * at least one template placeholder are shuffled and passed, with the group's products, to
 * ProductStoryBuilder.buildFeeds. This repeats while the product list keeps shrinking. An
 * exception in one group drops only that group. The companion marks shoppable stories as seen and
 * calls onReady when a named feed has products.
 */
package product.feed

import app.util.jsonArrayToSequence
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import org.json.JSONArray
import org.json.JSONObject
import peltedor.data.StoryGroupList
import peltedor.data.PeltedorGroupItem

internal class ShoppableStoryBuilder {

    private val itemMapper by lazy { ProductTemplateParser() }
    private val jsonParser by lazy { Json(builderAction = JsonConfigBlock) }

    fun buildShoppableGroups(
        productConfig: PeltedorProductConfig,
        feedData: JSONArray
    ): List<PeltedorGroupItem> {
        val feedMap = productConfig.feed

        // With no feed map, feedData is not even read.
        if (feedMap.isNullOrEmpty()) {
            return emptyList()
        }

        val peltedorItems = ProductStoryBuilder(productConfig)
        val feedArray = JSONArray()

        feedData.jsonArrayToSequence<JSONObject>().forEach { jsonObject ->
            try {
                // A group without a "type" key throws here; the catch below then skips that group.
                if (jsonObject.get("type") != StoryGroupType.AUTOMATED_SHOPPABLE.customName) {
                    return@forEach
                }

                // The products are copied into a new mutable list, which the loop below relies on
                // buildFeeds shrinking.
                val feedItems = productConfig.feed?.get(jsonObject.getString("name"))
                    .takeIf { it.isNullOrEmpty().not() }
                    ?.map { it.copy() }
                    ?.toMutableList()
                    ?: run {
                        // A group with no products gets an empty stories array on the input object
                        // but is not added to the output.
                        jsonObject.put("stories", buildJsonArray { })
                        return@forEach
                    }

                val storyObjects = ArrayList<JSONObject>()
                (jsonObject["stories"] as JSONArray).jsonArrayToSequence<JSONObject>().forEach {
                    storyObjects.add(it)
                }

                // Stories whose template gives no placeholders are dropped.
                val templateItems = storyObjects
                    .shuffled()
                    .mapNotNull { item ->
                        itemMapper.parse(item).values.toList()
                            .takeIf { it.isNotEmpty() }
                            ?.map { ProductPlaceholder(it, LinkedHashSet()) }
                            ?.let { ProductFeedTemplate(it, item) }
                    }

                val itemsArray = JSONArray()

                var previousItemCount = feedItems.size
                val itemIterator = peltedorItems.buildFeeds(templateItems, feedItems)

                itemIterator.forEach {
                    itemsArray.put(it)
                }

                // Keep filling the templates while products are still being consumed.
                while (previousItemCount != feedItems.size && feedItems.isNotEmpty()) {
                    // Example: with 10 products, a pass that uses 6 leaves 4, so the loop runs
                    // again; a pass that uses none leaves the size unchanged and ends the loop.
                    previousItemCount = feedItems.size

                    peltedorItems.buildFeeds(templateItems.shuffled(), feedItems).forEach {
                        itemsArray.put(it)
                    }
                }

                jsonObject.put("stories", itemsArray)
                feedArray.put(jsonObject)
            } catch (e: Exception) {
            }
        }

        return if (feedArray.length() > 0) {
            val groups = ArrayList<PeltedorGroupItem>()
            feedArray.jsonArrayToSequence<JSONObject>().forEach { clientGroup ->
                try {
                    // Groups that fail to decode are skipped.
                    groups.add(jsonParser.decodeFromString(PeltedorGroupItem.serializer(), clientGroup.toString()))
                } catch (e: Exception) {
                }
            }
            groups.toList()
        } else {
            emptyList()
        }
    }

    companion object {
        fun notifyShoppableFeedReady(
            groups: StoryGroupList,
            config: PeltedorProductConfig,
            onReady: () -> Unit
        ) {
            val shoppableGroups = groups.items.filter {
                it.type == StoryGroupType.AUTOMATED_SHOPPABLE
            }
            if (shoppableGroups.isEmpty()) return

            // Stories are marked seen before the feeds are checked, even when onReady is not
            // called.
            shoppableGroups.forEach { group -> group.stories.forEach { it.isSeen = true } }

            val feedNames = shoppableGroups.mapNotNull { it.feedName }
            val feeds = config.feed
            if (feeds != null) {
                // onReady runs only when some shoppable group's feedName names a non-empty feed.
                val intersection = feedNames.intersect(feeds.keys)
                if (intersection.any { name ->
                        val items = feeds[name]
                        items != null && items.isNotEmpty()
                    }) {
                    onReady()
                }
            }
        }
    }
}
