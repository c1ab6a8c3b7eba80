/*
 * Hosts a vertically paging list in which each page is a full-screen PeltedorPresenter for one
 * group, and a PagerSnapHelper settles scrolling on exactly one page. Data enters through
 * peltedorGroupItems, whose observer shifts the selected index past newly inserted groups and
 * sends a DiffUtil result to the inner adapter. Scroll-state changes drive playback: a drag pauses
 * the selected page, and a settle followed by idle either resets the same page or selects a new
 * one, logs the swipe and resumes. The tracker and the callbacks that the adapter copies must be
 * assigned before the first view holder is created.
 */
package com.fentavio.peltedor.verticalfeed.group

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import peltedor.data.StoryItem
import peltedor.data.PeltedorGroupItem
import app.feed.ui.PaddingInsetsListener
import app.feed.ui.ReelsDiffCallback
import app.feed.ui.PeltedorPresenter
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import app.locale.LocalizedResources
import tracking.track
import app.util.SetUtils
import kotlin.properties.Delegates
import uk.co.welnevio.android.R.id as ViewIds

/**
 * The constructor needs config and localization, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class ReelsGroupRecyclerView(
    context: Context,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: LocalizedResources,
) : RecyclerView(context, null) {

    private val linearLayoutManager by lazy { ReelsLinearLayoutManager(VERTICAL) }
    lateinit var backgroundLayout: FrameLayout
    lateinit var peltedorTracker: AnalyticsTracker

    internal var onSwipe: (() -> Unit)? = null

    /**
     * Holds the previous scroll state, so IDLE can tell whether it followed a snap (SETTLING) or a
     * drag that stopped without settling.
     */
    private var scrollState: Int = 0

    /** Backing value of [selectedPeltedorGroupIndex]. */
    private var selectedGroupIndex: Int = 0

    /**
     * Reads never return null, but the setter accepts null and ignores it along with out-of-range
     * indices.
     */
    var selectedPeltedorGroupIndex: Int?
        get() = selectedGroupIndex
        set(index) {
            // With 3 items, index 5 makes getOrNull return null, so nothing is released, scrolled
            // or started.
            if (index == null || (peltedorGroupItems.getOrNull(index) == null)) {
                return
            }

            // The previous page is released before the index changes; if that view is not laid
            // out, the lookup returns null and this step is skipped.
            findGroupViewAt(selectedGroupIndex)?.release()
            selectedGroupIndex = index

            layoutManager = linearLayoutManager
            scrollToPosition(index)

            // Each following lookup needs the new page to be laid out; otherwise cart, the shown
            // callback and start are skipped. The order is cart, then the shown notification, then
            // start.
            findGroupViewAt(selectedPeltedorGroupIndex)?.cart = cart

            findGroupViewAt(selectedPeltedorGroupIndex)?.peltedorGroupItem?.let(onPeltedorGroupShown)
            findGroupViewAt(selectedPeltedorGroupIndex)?.start()
        }

    /**
     * Runs after the backing list is replaced, so getItemCount already reports the new size when
     * the updates are dispatched. Example: old [A, Ad, B, C] with C selected (3) gives 1 ad before
     * it; new [X, A, Ad, B, C] adds X at 0, and 0 <= 3 - 1, so the selection becomes 4, C's new
     * position.
     */
    private val groupItemsObserver =
        Delegates.observable<List<PeltedorGroupItem>>(arrayListOf()) { _, oldList, newList ->
            val adSizeBeforeSelectedGroup =
                oldList
                    .filterIndexed { i, item -> i < selectedGroupIndex && item.type == StoryGroupType.Ad }
                    .size
            val oldIds = oldList.map { it.id }
            // New groups are found by id only; a group whose id already existed is treated as a
            // move or update, not an insertion.
            val newGroups = newList.filterNot { oldIds.contains(it.id) }

            newGroups.forEach {
                val index = newList.indexOfFirst { item -> item.id == it.id }
                val selectedIndex = selectedGroupIndex
                // selectedGroupIndex is reread on each pass, so several inserted groups before the
                // selection each add one.
                if (index <= selectedIndex - adSizeBeforeSelectedGroup) {
                    selectedGroupIndex = selectedIndex + 1
                }
            }
            val diffUtil =
                ReelsDiffCallback(
                    oldList,
                    newList,
                    adapter as PeltedorGroupAdapter,
                )
            // Move detection is enabled, so reordered ids become move events instead of remove
            // plus insert.
            val diffResults = DiffUtil.calculateDiff(diffUtil, true)
            diffResults.dispatchUpdatesTo(adapter as PeltedorGroupAdapter)
        }

    /** RecyclerView data */
    var peltedorGroupItems: List<PeltedorGroupItem> by groupItemsObserver

    /**
     * Only the visible selected page is updated here; other pages receive the cart when they are
     * bound.
     */
    var cart: STRCart? = null
        set(value) {
            field = value
            // Update selected story as well

            findGroupViewAt(selectedPeltedorGroupIndex)?.cart = value
        }

    /**
     * These are read when a view holder is created, so reading one before it is assigned throws.
     * onClosed and onDismissed are wrapped in lambdas and read only when invoked.
     */
    internal lateinit var onClosed: () -> Unit
    internal lateinit var onDismissed: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onPeltedorGroupShown: (PeltedorGroupItem) -> Unit
    internal var onPeltedorGroupStart: ((PeltedorGroupItem) -> Unit)? = null
    internal lateinit var onPeltedorActionClicked: (Story) -> Unit
    internal lateinit var onStoryLayerInteraction: (StoryGroup, Story, StoryComponent) -> Unit
    internal lateinit var onStoryConditionCheck: (StoryItem) -> Boolean
    internal var onProductsRequested: ((PeltedorGroupItem, StoryItem) -> Unit)? = null
    internal var onWishlistUpdate: ((PeltedorEvent, STRProductItem, ((STRProductItem) -> Unit), ((STRWishlistEventResult) -> Unit)) -> Unit)? = null

    init {
        id = ViewIds.st_peltedor_group_recycler_view
        setBackgroundColor(Color.TRANSPARENT)
        setHasFixedSize(true)
        // A cache size of zero sends off-screen pages to the recycled pool, so each page is
        // rebound when it returns.
        setItemViewCacheSize(0)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""

        layoutManager = linearLayoutManager
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        adapter = PeltedorGroupAdapter()
        // Flings end on a single page, which produces SETTLING and then IDLE.
        PagerSnapHelper().attachToRecyclerView(this)
        layoutDirection = config.layoutDirection.layoutDirection

        // Inset padding is applied only on API 35 and above; on earlier versions this view adds
        // none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(this, PaddingInsetsListener())
        }
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            SCROLL_STATE_SETTLING -> {
                scrollState = state
            }

            SCROLL_STATE_IDLE -> {
                // Each child is tracked on every idle, whether or not the page changed.
                children.forEach { it.track() }
                if (scrollState == SCROLL_STATE_SETTLING) {
                    val index =
                        (layoutManager as? LinearLayoutManager)?.let {
                            // In RTL layouts the last completely visible position is used, in LTR
                            // the first.
                            val index =
                                if (SetUtils.isLayoutRtl(this)) {
                                    it.findLastCompletelyVisibleItemPosition()
                                } else {
                                    it.findFirstCompletelyVisibleItemPosition()
                                }
                            // When no page is fully visible the method returns, and no page is
                            // resumed.
                            if (index == RecyclerView.NO_POSITION) {
                                null
                            } else {
                                index
                            }
                        } ?: return
                    val currentCell = findGroupViewAt(index)
                    // The snap returned to the already selected page, so its story is reset
                    // instead of changing the selection.
                    if (selectedPeltedorGroupIndex == index) {
                        // current cell
                        currentCell?.resetStory()
                    } else {
                        // next or prev cell
                        onSwipe?.invoke()
                        // If any lookup fails, tracking, the selection change and the resume are
                        // all skipped.
                        val oldIndex = selectedPeltedorGroupIndex ?: return
                        val fromGroup = peltedorGroupItems.getOrNull(oldIndex) ?: return
                        val toGroup = peltedorGroupItems.getOrNull(index) ?: return
                        val fromStory = fromGroup.currentStory
                        // The target story is the one at the target group's startIndex, not its
                        // current story.
                        val toStory = toGroup.stories?.getOrNull(toGroup.startIndex) ?: return
                        val properties =
                            buildJsonObject {
                                put("target_story_group_id", peltedorTracker.groupElement(toGroup) ?: JsonNull)
                                put("target_story_id", peltedorTracker.storyElement(toStory) ?: JsonNull)
                            }

                        // Example: moving from 2 to 3 logs NextSwiped, and from 3 to 2 logs
                        // PreviousSwiped, both attributed to the group being left.
                        peltedorTracker.trackEvent(
                            if (index > oldIndex) AnalyticsEvent.NextSwiped else AnalyticsEvent.PreviousSwiped,
                            fromGroup,
                            fromStory,
                            additionalParams = properties,
                        )

                        // Goes through the setter, which releases the old page and starts the new
                        // one.
                        selectedPeltedorGroupIndex = index
                    }

                    resumeSelectedGroup()
                } else if (selectedPeltedorGroupIndex in 1..(peltedorGroupItems.size - 2)) {
                    findGroupViewAt(selectedPeltedorGroupIndex)?.resetStory()

                    resumeSelectedGroup()
                } else {
                    resumeSelectedGroup()
                }
            }

            SCROLL_STATE_DRAGGING -> {
                pauseSelectedGroup()
                // The action manager of the selected page is reset as soon as a drag begins.
                findGroupViewAt(selectedPeltedorGroupIndex)?.actionManager?.onReset()
            }
        }

        // Stored after every branch that finishes normally, so the next call sees this state as
        // the previous one.
        scrollState = state
    }

    fun getState(): PeltedorPresenter.State? {
        return findGroupViewAt(selectedPeltedorGroupIndex)?.currentState
    }

    /**
     * Returns only a page that the layout manager currently has laid out at that adapter position,
     * and null for any other position.
     */
    private fun findGroupViewAt(index: Int?): PeltedorPresenter? {
        val i = index ?: return null
        val peltedorGroupRecyclerView = layoutManager as? LinearLayoutManager ?: return null
        return peltedorGroupRecyclerView.findViewByPosition(i) as? PeltedorPresenter
    }

    private fun resumeSelectedGroup() {
        findGroupViewAt(selectedPeltedorGroupIndex)?.resume() ?: return
    }

    private fun pauseSelectedGroup() {
        findGroupViewAt(selectedPeltedorGroupIndex)?.pause() ?: return
    }

    inner class PeltedorGroupAdapter : Adapter<PeltedorGroupAdapter.GroupViewHolder>() {
        inner class GroupViewHolder(val groupView: PeltedorPresenter) : ViewHolder(groupView)

        override fun getItemCount(): Int = peltedorGroupItems.size

        override fun onBindViewHolder(
            holder: PeltedorGroupAdapter.GroupViewHolder,
            position: Int,
        ) {
            // Binding passes the full list and stages this position's item; the page receives it
            // as its active item only when it is attached.
            holder.groupView.apply {
                peltedorGroupItems = this@ReelsGroupRecyclerView.peltedorGroupItems
                tempPeltedorGroupItem = this@ReelsGroupRecyclerView.peltedorGroupItems.getOrNull(position)
                this.cart = this@ReelsGroupRecyclerView.cart
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): GroupViewHolder =
            GroupViewHolder(PeltedorPresenter(parent.context, peltedorTracker, config, localizationManager).apply {
                layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                    )

                // Assignments written as direct references copy the current callback, so later
                // changes to these properties do not reach pages already created.
                onClosed = { this@ReelsGroupRecyclerView.onClosed() }
                // Lets the bottom sheet stop this list from taking over vertical touches while it
                // is dragged.
                onBottomSheetDrag = { disallowIntercept ->
                    this@ReelsGroupRecyclerView.requestDisallowInterceptTouchEvent(disallowIntercept)
                }
                onDismissed = { this@ReelsGroupRecyclerView.onDismissed() }
                onPeltedorActionClicked = this@ReelsGroupRecyclerView.onPeltedorActionClicked
                onStoryLayerInteraction = this@ReelsGroupRecyclerView.onStoryLayerInteraction
                onStoryConditionCheck = this@ReelsGroupRecyclerView.onStoryConditionCheck
                onProductsRequested = this@ReelsGroupRecyclerView.onProductsRequested
                onWishlistUpdate = this@ReelsGroupRecyclerView.onWishlistUpdate
                onPeltedorGroupStart = this@ReelsGroupRecyclerView.onPeltedorGroupStart
            })

        override fun onViewAttachedToWindow(holder: GroupViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.groupView.apply {
                // Promotes the item staged at bind time before the page attaches.
                peltedorGroupItem = tempPeltedorGroupItem
                attach()
            }
        }

        override fun onViewDetachedFromWindow(holder: GroupViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.groupView.apply {
                // Moves each entry held in storyMap back into the group's stories before
                // detaching. With 3 stories, key 5 is appended, while key 2 is inserted at index
                // 2.
                storyMap.iterator().let {
                    while (it.hasNext()) {
                        val item = it.next()
                        val story = item.value
                        val index = item.key
                        val storySize = peltedorGroupItem?.stories?.size ?: 0
                        if (index > storySize) {
                            peltedorGroupItem?.stories?.add(story)
                        } else {
                            peltedorGroupItem?.stories?.add(index, story)
                        }
                        // Removing each entry as it is restored leaves the map empty for the next
                        // attach.
                        it.remove()
                    }
                }
                detach()
            }
        }
    }
}
