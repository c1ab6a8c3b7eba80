/*
 * Shows the stories of one group as pages of a RecyclerView, one PeltedorLayerView per story, and
 * routes the host's callbacks only to the current page. setupGroupItem replaces the story list,
 * and the stories delegate diffs the change into PeltedorGroupAdapter. The adapter binds a story
 * when its view attaches to the window and releases that view on detach. When a fling settles,
 * onScrollStateChanged picks the new position and assigns peltedorCurrentIndex, whose setter moves
 * callbacks from the old view to the new one. The lateinit callbacks and peltedorTracker are read
 * without guards, so the host must set them before views are created or become current.
 */
package com.fentavio.peltedor.verticalfeed.layer

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import callback.LayerCallbackAdapter
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import feed.VerticalFeedContainerView
import app.galnetec.LayerDiffCallback
import app.galnetec.PeltedorLayerView
import app.galnetec.SwipeDismissTouchListener
import app.galnetec.TouchScrollListener
import app.locale.LocalizedResources
import peltedor.data.StoryItem
import peltedor.data.StoryLayerItem
import peltedor.data.PeltedorGroupItem
import reaction.ReactionParams
import ui.tracking.LayerGestureDetector
import ui.closeCamera
import uk.co.welnevio.android.R
import util.isLayoutRtl
import util.itemAtOrNull
import kotlin.properties.Delegates

@SuppressLint("ViewConstructor")
internal class ReelsLayerContainerRecyclerView(
    context: Context,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: LocalizedResources
) : RecyclerView(context, null) {

    /**
     * Read in onCreateViewHolder, so it must be assigned before the adapter creates its first
     * page, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var peltedorTracker: AnalyticsTracker

    internal var peltedorGroupItem: PeltedorGroupItem? = null

    /**
     * Keeps the previous scroll state so that a later IDLE can tell whether it ends a fling
     * (SETTLING) or a plain drag.
     */
    private var scrollState = 0

    // When index changes; unbind callbacks of the old layer view, set layout manager, bind callbacks of the new layer view, then scroll to it
    internal var peltedorCurrentIndex: Int? = 0
        set(position) {
            // A null assignment is ignored, so the setter never stores null and the initial 0
            // stays until a real position arrives.
            if (position == null) return
            // Runs before field is reassigned, so it still looks up the old page; reversing the
            // order would leave the old view holding live callbacks.
            getLayerViewAt(field).unbindCallbacks()
            field = position
            // Reassigns the same lazy instance each time, so the layout manager object stays the
            // same across index changes.
            layoutManager = linearLayoutManager
            getLayerViewAt(position).setCallbacks()
            i0(position)
        }
    /**
     * The lateinit callbacks below are copied into the current layer view by setCallbacks, so each
     * must be set before any page becomes current.
     */
    internal lateinit var onPause: () -> Unit
    internal lateinit var onResume: () -> Unit
    internal lateinit var onCurrentIndexChanged: (position: Int) -> Unit
    internal lateinit var onUserReaction: (
        event: AnalyticsEvent,
        layerItem: StoryLayerItem,
        storyComponent: StoryComponent,
        params: ReactionParams,
        onResult: (success: Boolean) -> Unit) -> Unit
    internal lateinit var onUserActionClicked: (action: StoryLayerItem, url: String, products: List<STRProductItem>?) -> Unit
    internal lateinit var onUserInteractionStarted: () -> Unit
    internal lateinit var onUserInteractionEnded: () -> Unit
    internal lateinit var onAllLayersAdded: (index: Int) -> Unit
    internal lateinit var onAllLayersLoaded: () -> Unit
    internal lateinit var onLayerLoadFail: () -> Unit
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onSessionTimeUpdated: (currentTimeInMs: Long) -> Unit
    internal lateinit var onNextClick: (hasMore: Boolean) -> Unit
    internal lateinit var onLayerLoadBegin: () -> Unit
    internal lateinit var onDismissed: () -> Unit
    internal var onProductsRequested: ((PeltedorGroupItem?, StoryItem?) -> Unit)? = null
    internal var onWishlistUpdate: ((
        event: PeltedorEvent,
        product: STRProductItem,
        onSuccess: (updatedProduct: STRProductItem) -> Unit,
        onFailure: (error: STRWishlistEventResult) -> Unit) -> Unit)? = null
    internal lateinit var onMetadataPartsReady: (metadataParts: List<Pair<Int, Float>>) -> Unit
    internal lateinit var onUserTouchEvent: (event: MotionEvent) -> Unit
    /**
     * Cleared whenever scrolling goes idle while the lookup in onScrollStateChanged finds a
     * position, and again after every settled fling.
     */
    internal var horizontalScrollActive = false

    private val linearLayoutManager by lazy { ReelsLinearLayoutManager(this@ReelsLayerContainerRecyclerView) }

    // Updating adapter data
    var stories: List<StoryItem> by Delegates.observable<List<StoryItem>>(mutableListOf()) { _, oldList, newList ->
        (adapter as PeltedorGroupAdapter).apply {
            // The cast assumes the adapter set in init is never replaced.
            val layerDiffCallback = LayerDiffCallback(oldList, newList, this@apply)
            // Move detection is on (true), and the diff is computed synchronously on the calling
            // thread before updates are sent to the adapter.
            DiffUtil.calculateDiff(layerDiffCallback, true)
                .dispatchUpdatesTo(this@apply)
        }
    }

    init {
        id = R.id.st_peltedor_group_recycler_view
        setBackgroundColor(Color.TRANSPARENT)
        // setItemViewCacheSize(0) keeps no spare views in the cache, so a page that leaves the
        // screen goes through onViewDetachedFromWindow and is released.
        setHasFixedSize(true)
        setItemViewCacheSize(0)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""
        setLayoutManager(linearLayoutManager)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        horizontalScrollActive = false
        adapter = PeltedorGroupAdapter()

        c0_2().a(this)

        // Taken from config, so paging direction and the RTL branch in onScrollStateChanged follow
        // the feed configuration, not the device locale.
        layoutDirection = config.layoutDirection.layoutDirection
    }

    internal fun setupGroupItem(groupItem: PeltedorGroupItem?) {
        peltedorGroupItem = groupItem
        // The list is copied, so later changes to the group's own list do not reach the adapter
        // without another call; a null group or null stories clears the pages.
        stories = groupItem?.stories?.toList() ?: mutableListOf()
    }

    override fun onScrollStateChanged(state: Int) {
        // SETTLING is only recorded here; the later IDLE uses it to detect the end of a fling.
        if (state == SCROLL_STATE_SETTLING) {
            scrollState = state
            return
        }
        when (state) {
            SCROLL_STATE_IDLE -> {
                var childIndex = 0
                while (childIndex < childCount) {
                    // getChildAt returns null only if the child count changes during the loop;
                    // that case throws instead of being skipped.
                    val child = getChildAt(childIndex++) ?: throw IndexOutOfBoundsException()
                    child.closeCamera()
                }

                // True only when the layout manager is a LinearLayoutManager and the lookup chain
                // yields NO_POSITION; any other result resets horizontalScrollActive below.
                val horizontalProductFeedReached = (layoutManager as? LinearLayoutManager)?.let { (it.P0(
                    0,
                    it.v(),
                    true,
                    false
                )?.let { view -> LayoutManager.H(view) } ?: RecyclerView.NO_POSITION) == RecyclerView.NO_POSITION } ?: false

                if (!horizontalProductFeedReached) horizontalScrollActive = false

                if (scrollState == SCROLL_STATE_SETTLING) { // When view finish scrolling (fling)
                    val layoutManager = layoutManager as? LinearLayoutManager
                    val position = layoutManager?.let { manager ->
                        val index = if (isLayoutRtl) manager.M0() else manager.N0()

                        if (index != NO_POSITION) index else return@let null // else return null
                    } ?: return

                    peltedorCurrentIndex = position

                    // Because the index was assigned just above, this normally takes the else
                    // branch, and playback resumes only when the group has more than one story,
                    // matching the pause on drag.
                    if (peltedorCurrentIndex == null || position != peltedorCurrentIndex) peltedorCurrentIndex =
                        position else if (stories.size > 1) onResume()

                    peltedorCurrentIndex?.let { onCurrentIndexChanged(it) }
                    horizontalScrollActive = false
                }
            }

            // A group with a single story is never paused by a drag, because there is no other
            // page to move to.
            SCROLL_STATE_DRAGGING -> if (stories.size > 1) onPause()
        }
        scrollState = state
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Walks up the view parents until it reaches a non-View parent, such as the view root,
        // looking for an enclosing vertical feed.
        var wasVerticalScrollParentFound = false
        var p = parent

        while (p is View) {
            if (p is VerticalFeedContainerView) {
                wasVerticalScrollParentFound = true
                break
            }
            p = p.parent
        }

        // Inside a vertical feed, touches go to TouchScrollListener; otherwise a
        // LayerGestureDetector is set up with a layer callback adapter and swipe-to-dismiss
        // handling.
        if (wasVerticalScrollParentFound)
            setOnTouchListener(TouchScrollListener(this@ReelsLayerContainerRecyclerView))
        else with(LayerGestureDetector(this)) {
            this@with.callback = LayerCallbackAdapter(this@ReelsLayerContainerRecyclerView, 1)
            this@with.swipeDismissListener = SwipeDismissTouchListener(this@ReelsLayerContainerRecyclerView)
        }
    }

    /**
     * Yields null for a null index, a different layout manager, or a view that is not a
     * PeltedorLayerView.
     */
    private fun getLayerViewAt(index: Int?) = index?.let { (layoutManager as? LinearLayoutManager)?.q(index) as? PeltedorLayerView }

    /**
     * Creates one full-size PeltedorLayerView per story. Binding waits until attach so that only
     * views actually on screen load content.
     */
    internal inner class PeltedorGroupAdapter : Adapter<PeltedorGroupAdapter.PeltedorGroupViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeltedorGroupViewHolder {
            return PeltedorGroupViewHolder(
                PeltedorLayerView(context, config, peltedorTracker, localizationManager)
                    .apply {
                        // Forwarded lazily, so a handler assigned to the container later still
                        // reaches pages that already exist.
                        onProductsRequested = { groupItem, storyItem ->
                            this@ReelsLayerContainerRecyclerView.onProductsRequested?.invoke(groupItem, storyItem)
                        }
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
            )
        }

        override fun onBindViewHolder(holder: PeltedorGroupViewHolder, position: Int) {
            // Only the group is set here; the story itself is bound in onViewAttachedToWindow.
            holder.layerView.peltedorGroupItem = this@ReelsLayerContainerRecyclerView.peltedorGroupItem
        }

        override fun getItemCount() = stories.size

        override fun onViewAttachedToWindow(holder: PeltedorGroupViewHolder) {
            super.onViewAttachedToWindow(holder)
            // When no story is found at the holder's position, such as during a diff update, the
            // view is neither bound nor given callbacks.
            val storyItem = itemAtOrNull(holder.bindingAdapterPosition, stories) ?: return
            // Only the page at the current index gets callbacks, so events from neighbouring pages
            // that are laid out do not reach the host.
            if (peltedorCurrentIndex == holder.bindingAdapterPosition) holder.layerView.setCallbacks()
            holder.layerView.bindStory(storyItem)
        }

        override fun onViewDetachedFromWindow(holder: PeltedorGroupViewHolder) {
            super.onViewDetachedFromWindow(holder)
            with(holder.layerView) {
                // Every detached page is released and disconnected, so a view returned from the
                // pool starts with no story and no callbacks.
                release()
                unbindCallbacks()
            }
        }

        inner class PeltedorGroupViewHolder(val layerView: PeltedorLayerView) : ViewHolder(layerView)
    }

    /**
     * Copies the container's handlers into the view. Reading any unassigned lateinit handler here
     * throws, while the nullable onWishlistUpdate is passed as it is.
     */
    private fun PeltedorLayerView?.setCallbacks() {
        if (this == null) return
        onUserActionClicked = this@ReelsLayerContainerRecyclerView.onUserActionClicked
        onUserReaction = this@ReelsLayerContainerRecyclerView.onUserReaction
        onUserInteractionStarted = this@ReelsLayerContainerRecyclerView.onUserInteractionStarted
        onUserInteractionEnded = this@ReelsLayerContainerRecyclerView.onUserInteractionEnded
        onMetadataPartsReady = this@ReelsLayerContainerRecyclerView.onMetadataPartsReady
        onAllLayersAdded = this@ReelsLayerContainerRecyclerView.onAllLayersAdded
        onAllLayersLoaded = this@ReelsLayerContainerRecyclerView.onAllLayersLoaded
        onLayerLoadFail = this@ReelsLayerContainerRecyclerView.onLayerLoadFail
        onBufferStart = this@ReelsLayerContainerRecyclerView.onBufferStart
        onBufferEnd = this@ReelsLayerContainerRecyclerView.onBufferEnd
        onNextClick = this@ReelsLayerContainerRecyclerView.onNextClick
        onSessionTimeUpdated = this@ReelsLayerContainerRecyclerView.onSessionTimeUpdated
        onCompleted = this@ReelsLayerContainerRecyclerView.onCompleted
        onLayerLoadBegin = this@ReelsLayerContainerRecyclerView.onLayerLoadBegin
        onWishlistUpdate = this@ReelsLayerContainerRecyclerView.onWishlistUpdate
    }

    /**
     * Undoes each assignment made in setCallbacks, so a page that is no longer current stops
     * reporting to the host.
     */
    private fun PeltedorLayerView?.unbindCallbacks() {
        if (this == null) return
        onUserActionClicked = null
        onUserReaction = null
        onUserInteractionStarted = null
        onUserInteractionEnded = null
        onMetadataPartsReady = null
        onAllLayersAdded = null
        onAllLayersLoaded = null
        onLayerLoadFail = null
        onBufferStart = null
        onBufferEnd = null
        onNextClick = null
        onSessionTimeUpdated = null
        onCompleted = null
        onLayerLoadBegin = null
        onWishlistUpdate = null
    }

    fun setLayerVisibility(isVisible: Boolean) {
        // Affects only the current page, and does nothing when that page is not laid out or is not
        // a PeltedorLayerView.
        getLayerViewAt(peltedorCurrentIndex)?.layerVisibility = isVisible
    }

    private fun clearStories() = with(linearLayoutManager) {
        removeAllViews()
        stories = mutableListOf()
    }
}
