/*
 * Decides which story groups get their slot filled by an ad, and builds an ad group once an ad
 * view loads. configure must run first: it records the groups and the start index, and precomputes
 * the ids of groups at ad positions into pendingIds. insertAdGroup is then called per group. It
 * drops the ids of groups already passed, and if this group is still pending it subscribes a
 * listener. That listener's onLoad claims a pending slot under a lock, builds an ad group from the
 * loaded view and reports both groups through onItemUpdated.
 */
package peltedor.ads

import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import kotlinx.serialization.json.JsonObject
import peltedor.data.AdConfig
import peltedor.data.StoryItem
import peltedor.data.StoryPayload
import peltedor.data.PeltedorGroupItem
import kotlin.math.max

class AdGroupLoader(
    private val subscribeListener: (PeltedorAdViewListener) -> Unit,
    private val onItemUpdated: (currentGroup: PeltedorGroupItem, adGroup: PeltedorGroupItem) -> Unit
) {

    /**
     * Stays null until configure receives a non-null config; it is read when building ad payloads.
     */
    private var adConfig: AdConfig? = null
    private var groupItems: List<PeltedorGroupItem> = emptyList()

    /**
     * currentIndex keeps the configure index, while maxIndex grows to the furthest group index
     * seen by insertAdGroup.
     */
    private var currentIndex: Int = -1
    private var maxIndex: Int = -1

    /**
     * Ids of groups whose slot may still receive an ad; an entry is removed once its group is
     * passed or its slot is claimed.
     */
    private var pendingIds = ArrayList<String>()

    private var adViews = ArrayList<PeltedorAdView>()

    /**
     * Destroys every collected view and empties the list; later loads add to it again.
     */
    fun destroyAdViews() {
        adViews.forEach { it.destroy() }
        adViews.clear()
    }

    /**
     * A null config returns at once and leaves all earlier state in place.
     */
    fun configure(adConfig: AdConfig?, items: List<PeltedorGroupItem>, index: Int) {
        adConfig ?: return
        this.adConfig = adConfig
        this.groupItems = items
        this.currentIndex = index
        this.maxIndex = index
        this.pendingIds = ArrayList()
        this.adViews = ArrayList()

        // Offsets are 1-based positions after index. With index 2, startOffset 1, interval 3 and
        // maxCount 2, adIndex goes 3 then 6, so the ids of items[2] and items[5] become pending.
        val startOffset = adConfig.startOffset ?: 1
        val interval = adConfig.interval ?: 1
        val maxCount = adConfig.maxCount ?: Int.MAX_VALUE
        var adIndex = index + startOffset
        var item = items.getOrNull(adIndex - 1)
        repeat(maxCount) {
            // Stops as soon as a position falls past the end of the list.
            val current = item ?: return
            pendingIds.add(current.id)
            adIndex += interval
            item = items.getOrNull(adIndex - 1)
        }
    }

    /**
     * A group id not found in groupItems gives index -1, which leaves maxIndex unchanged and
     * removes nothing.
     */
    fun insertAdGroup(peltedorGroupItem: PeltedorGroupItem) {
        val id = peltedorGroupItem.id
        val index = groupItems.indexOfFirst { it.id == id }
        maxIndex = max(maxIndex, index)

        // Groups from currentIndex up to, but not including, this one count as passed and lose
        // their ad slot.
        for (i in currentIndex until index) {
            pendingIds.remove(groupItems[i].id)
        }

        // Only a group that still holds a pending slot requests an ad.
        if (!pendingIds.contains(id)) {
            return
        }

        val adIndex = index
        val adStoryGroups = peltedorGroupItem

        // onLoad may run after further insertAdGroup calls, so the slot is checked again inside
        // it.
        subscribeListener(object : PeltedorAdViewListener {
            override fun onLoad(adView: PeltedorAdView) {
                // Each loaded view is kept even when no slot is left for it, so destroyAdViews
                // still releases it.
                adViews.add(adView)

                // Locks on the loader instance, so onLoad callbacks claim slots one at a time.
                val itemToUpdate = synchronized(this@AdGroupLoader) {
                    // If the viewer has moved past this group, every group before maxIndex loses
                    // its pending id. For example, adIndex 5 with maxIndex 8 clears indices
                    // currentIndex through 7.
                    if (adIndex <= maxIndex) {
                        for (i in currentIndex until maxIndex) {
                            pendingIds.remove(groupItems[i].id)
                        }
                    }

                    // If this group's slot is already taken, fall back to the last pending id.
                    // An empty pendingIds gives no group.
                    var groupItem =  if (!pendingIds.contains(adStoryGroups.id)) {
                        groupItems.firstOrNull { it.id == pendingIds.lastOrNull() }
                    } else {
                        adStoryGroups
                    }

                    // Leaving here ends onLoad, so nothing is built or reported.
                    groupItem ?: return

                    // Removing the id stops any later load from reusing this slot.
                    pendingIds.remove(groupItem.id)

                    groupItem
                }

                // Taken once so the mapper gets the config held at build time.
                val config = adConfig
                // The ad group has id "0" and a single image story with duration 7000, whose
                // layers come from the config template.
                val adGroupItem = PeltedorGroupItem(
                    id = "0",
                    name = adView.title,
                    iconUrl = adView.icon.toString(),
                    null,
                    null,
                    stories = arrayListOf(
                        StoryItem(
                            id = "0",
                            title = adView.title,
                            actionUrl = null,
                            isPinned = null,
                            customPayload = null,
                            progressStylingItem = null,
                            collectibleStylingItem = null,
                            shareType = ShareType.Disabled,
                            duration = 7000,
                            type = StoryType.Image,
                            resource = null,
                            imageMediaSize = null,
                            resourceFile = null,
                            customProperties = JsonObject(emptyMap()),
                        ).apply {
                            payload = try {
                                StoryPayload(
                                    AdStoryMapper.createAds(
                                        adView = adView,
                                        adConfig = config,
                                        customData = adView.customData
                                    )
                                )
                            } catch (e: Exception) {
                                // If mapping throws, the story gets an empty layer list and the
                                // callback still completes.
                                StoryPayload(ArrayList())
                            }
                        }
                    ),
                    groupType = StoryGroupType.Ad,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                )

                // Reports the claimed group, which may differ from the one passed to
                // insertAdGroup, together with its ad replacement.
                onItemUpdated(itemToUpdate, adGroupItem)
            }
        })
    }
}
