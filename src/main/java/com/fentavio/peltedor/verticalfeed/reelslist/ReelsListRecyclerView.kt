/*
 * Shows feed groups in a grid list that scrolls horizontally or vertically, and drives one lazily
 * created muted video player that follows the first visible group with a video URL. New data goes
 * through setPeltedorAdapterData, which holds it back while layout is being computed, then assigns
 * it to the adapter's observable list; that property's afterChange diffs old against new and
 * dispatches updates while keeping the scroll position. When scrolling settles, or a layout
 * completes while idle, visible groups are worked out from on-screen rectangles, impressions are
 * tracked, onBarViewed fires and the player's focus is refreshed. The owner supplies the three
 * callback fields and calls release, pause and resume on the player.
 */
package com.fentavio.peltedor.verticalfeed.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ImpressionManager
import common.ItemViewDelegate
import app.view.u0_2
import app.fragment.result.k_2
import app.fragment.result.o0_2
import app.locale.LocalizedResources
import peltedor.data.PeltedorGroupItem
import ui.ReelsListItemView
import ui.ReelsListSetting
import ui.StoryGroupItemContainer
import uk.co.welnevio.android.R
import app.util.SetUtils
import peltedor.view.GroupSelectionManager
import peltedor.view.VideoSizeForwarder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@SuppressLint("ViewConstructor")
internal class ReelsListRecyclerView(
    context: Context,
    private val config: PeltedorVerticalFeedConfig,
    private val setting: ReelsListSetting,
    private val peltedorTracker: AnalyticsTracker,
    private val localizationManager: LocalizedResources
) : RecyclerView(context, null) {
    /**
     * Created on first use; the visibility check reports false whenever no onVisibilityCheck
     * callback has been set.
     */
    private val storyGroupImpressionManager: ImpressionManager by lazy {
        ImpressionManager(peltedorTracker).apply {
            visibilityChecker = { onVisibilityCheck?.invoke() ?: false }
        }
    }

    /**
     * Built on first access, which can come from a layout pass, a scroll settling, or the release,
     * pause and resume methods.
     */
    private val storyGroupVideoPlayer: GroupSelectionManager by lazy {
        val videoPlayer = GroupSelectionManager(context)
        // Player is built directly from its builder, which may only be built once
        val builder = k_2.b_2(context)
        cf.a_2.f(!builder.r)
        builder.r = true
        val exoPlayer = o0_2(builder)
        videoPlayer.mediaPlayer = exoPlayer
        exoPlayer.l.a(VideoSizeForwarder(videoPlayer))
        videoPlayer.pendingGroupItem = null
        // The manager starts with no pending item and muted.
        videoPlayer.isMuted = true
        // Focus callbacks find the item's row by groupId; if that row is not bound, the lookup
        // yields null and nothing is attached or detached.
        videoPlayer.onGroupItemFocused = { peltedorGroupItem ->
            getStoryGroupView(peltedorGroupItem)?.attachPlayer(videoPlayer)
        }
        videoPlayer.onGroupItemUnfocused = { peltedorGroupItem ->
            getStoryGroupView(peltedorGroupItem)?.detachPlayer()
        }
        videoPlayer.storyGroupViewProvider = { peltedorGroupItem ->
            getStoryGroupView(peltedorGroupItem)
        }
        videoPlayer
    }

    /**
     * Set by the owner; each is invoked only when non-null.
     */
    internal var onVisibilityCheck: (() -> Boolean)? = null
    internal var onPeltedorGroupSelected: ((PeltedorGroupItem, Int) -> Unit)? = null
    internal var onBarViewed: (() -> Unit)? = null

    private val storyGroupAdapter: StoryGroupAdapter
    /**
     * Declares no members; StoryGroupAdapter implements it.
     */
    interface StoryGroupAdapterContract

    // Items received while the list is computing its layout, applied once layout completes
    private var pendingPeltedorGroupItems: List<PeltedorGroupItem?>? = null

    init {
        // Horizontal lists fill the parent's width and wrap their height; vertical lists do the
        // reverse.
        layoutParams = if (setting.styling.orientation == StoryGroupListOrientation.Horizontal) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        id = R.id.st_peltedor_list_recycler_view
        setBackgroundColor(Color.TRANSPARENT)
        setHasFixedSize(true)
        storyGroupAdapter = StoryGroupAdapter().apply {
            // A saved scroll position is only restored once the adapter has items, so it is not
            // used up on the initial empty state.
            stateRestorationPolicy = Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // The span count comes from setting.styling.section.
        layoutManager = object : GridLayoutManager(context, setting.styling.section) {
            override fun B0(): Boolean {
                return false
            }

            // After the superclass handling, focus is chosen again from the items now visible.
            override fun a0(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                super.a0(recyclerView, positionStart, itemCount)
                storyGroupVideoPlayer.updateFocus(
                    firstFocusableGroupItem,
                    visiblePeltedorGroupItems
                )
            }

            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Work is done only while idle, so impressions and focus are not recomputed during
                // a scroll; focus is only picked here when nothing is active, so a layout pass
                // does not move playback off the current item.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged()
                    if (storyGroupVideoPlayer.activeGroupItem == null) {
                        storyGroupVideoPlayer.updateFocus(
                            firstFocusableGroupItem,
                            visiblePeltedorGroupItems
                        )
                    }
                }
                // Pending data is cleared before it is resubmitted; if layout is still being
                // computed, setPeltedorAdapterData simply stores it again.
                val pendingItems = pendingPeltedorGroupItems ?: return
                pendingPeltedorGroupItems = null
                setPeltedorAdapterData(pendingItems)
            }
        }.apply {
            orientation = if (setting.styling.orientation == StoryGroupListOrientation.Horizontal) {
                RecyclerView.HORIZONTAL
            } else {
                RecyclerView.VERTICAL
            }
        }
        addItemDecoration(SpacingItemDecoration())
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        adapter = storyGroupAdapter
        layoutDirection = config.layoutDirection.layoutDirection
        clipToPadding = false

        // setPadding takes left and right, so the start and end values are swapped for
        // right-to-left layouts; vertical lists use only top and bottom padding.
        if (setting.styling.orientation == StoryGroupListOrientation.Horizontal) {
            if (SetUtils.isLayoutRtl(this)) {
                setPadding(setting.styling.paddingEnd, 0, setting.styling.paddingStart, 0)
            } else {
                setPadding(setting.styling.paddingStart, 0, setting.styling.paddingEnd, 0)
            }
        } else {
            setPadding(0, setting.styling.paddingTop, 0, setting.styling.paddingBottom)
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only when the scroll settles, so one impression pass and one focus update
                // happen per scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVisibleItemsChanged()
                    storyGroupVideoPlayer.updateFocus(
                        firstFocusableGroupItem,
                        visiblePeltedorGroupItems
                    )
                }
            }
        })
    }

    fun releaseVideoPlayer() {
        storyGroupVideoPlayer.release()
    }

    fun pauseVideoPlayer() {
        storyGroupVideoPlayer.pause()
    }

    fun resumeVideoPlayer() {
        storyGroupVideoPlayer.resume()
    }

    /**
     * Tracks impressions for the groups visible now, then notifies onBarViewed; both the layout
     * manager and the scroll listener call this.
     */
    fun onVisibleItemsChanged() {
        storyGroupImpressionManager.trackImpressions(visiblePeltedorGroupItems)
        onBarViewed?.invoke()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal inner class StoryGroupAdapter :
        RecyclerView.Adapter<StoryGroupAdapter.GroupViewHolder>(), StoryGroupAdapterContract {

        /**
         * Starts as four null entries, so before any data arrives the list binds up to four
         * placeholder rows with a null item.
         */
        var peltedorGroupItems: List<PeltedorGroupItem?> by object :
            ObservableProperty<List<PeltedorGroupItem?>>(MutableList<PeltedorGroupItem?>(4) { null }) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: List<PeltedorGroupItem?>,
                newValue: List<PeltedorGroupItem?>
            ) {
                // A size change counts as a change; otherwise entries are compared index by index,
                // so [A, B] to [A, B'] with only B's seen flag changed still counts.
                val isAnyChanged = if (oldValue.size != newValue.size) {
                    true
                } else {
                    oldValue.indices.any { !areGroupsContentEqual(oldValue[it], newValue[it]) }
                }
                // With nothing changed no update is dispatched, but pending data is still drained.
                if (!isAnyChanged) {
                    val pendingItems = pendingPeltedorGroupItems ?: return
                    pendingPeltedorGroupItems = null
                    setPeltedorAdapterData(pendingItems)
                } else {
                    // The layout manager's state is saved before dispatching and restored
                    // afterwards, so inserts and moves from the diff do not shift the scroll
                    // position; move detection is on.
                    val listState = layoutManager?.onSaveInstanceState()
                    DiffUtil.calculateDiff(
                        StoryGroupDiffCallback(oldValue, newValue, this@StoryGroupAdapter),
                        true
                    ).dispatchUpdatesTo(storyGroupAdapter)
                    layoutManager?.onRestoreInstanceState(listState)
                }
            }
        }

        /**
         * Capped by config.maxItemCount when set: a cap of 3 with 10 items gives 3, and null shows
         * all 10.
         */
        override fun getItemCount() =
            config.maxItemCount?.let { minOf(it, peltedorGroupItems.size) } ?: peltedorGroupItems.size

        /**
         * The container keeps its own reference to the bound item, which the click listener and
         * detach handling read later.
         */
        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            ((holder.itemView as? StoryGroupItemContainer))?.apply {
                val item = peltedorGroupItems[position]
                (storyGroupView as? ReelsListItemView)?.setPeltedorGroupItem(item)
                peltedorGroupItem = item
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val itemContainer = StoryGroupItemContainer(parent.context, config, setting)
            itemContainer.setOnClickListener {
                // Reads the item bound at click time, so a recycled container reports the row it
                // shows now; index is -1 when no entry has that groupId.
                val peltedorGroupItem = itemContainer.peltedorGroupItem ?: return@setOnClickListener
                val index = peltedorGroupItems.indexOfFirst { it?.groupId == peltedorGroupItem.groupId }
                val story = peltedorGroupItem.stories[peltedorGroupItem.selectedStoryIndex]
                // The Selected event is tracked before the owner's callback runs.
                peltedorTracker.track(AnalyticsEvent.Selected, peltedorGroupItem, story)
                onPeltedorGroupSelected?.invoke(peltedorGroupItem, index)
            }
            // The delegate reads itemCount each time it is called, so it follows later list
            // changes.
            u0_2.o(itemContainer, ItemViewDelegate { itemCount })
            return GroupViewHolder(itemContainer)
        }

        /**
         * Hides the row's loading state and tells the player the row's item has left the window.
         */
        override fun onViewDetachedFromWindow(holder: GroupViewHolder) {
            super.onViewDetachedFromWindow(holder)
            val storyGroupView = (holder.itemView as? StoryGroupItemContainer)?.storyGroupView
            (storyGroupView as? ReelsListItemView)?.hideLoading()
            (holder.itemView as? StoryGroupItemContainer)?.peltedorGroupItem?.let {
                storyGroupVideoPlayer.onGroupItemDetached(it)
            }
        }

        internal inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Compares seven fields; changes only in fields not listed here, such as stories, do not
         * make afterChange dispatch an update.
         */
        fun areGroupsContentEqual(a: PeltedorGroupItem?, b: PeltedorGroupItem?): Boolean {
            return a?.groupId == b?.groupId
                && a?.seen == b?.seen
                && a?.title == b?.title
                && a?.iconUrl == b?.iconUrl
                && a?.videoUrl == b?.videoUrl
                && a?.thumbnailUrl == b?.thumbnailUrl
                && a?.pinned == b?.pinned
        }
    }

    /**
     * Splits each gap between spans so neighbours add up to one full gap: with section 3 and
     * verticalPadding 12, span 0 gets top 0 and bottom 8, span 1 gets 4 and 4, span 2 gets 8 and
     * 0.
     */
    internal inner class SpacingItemDecoration : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = getChildAdapterPosition(view)

            val section = config.bar.section
            val horizontalPadding =
                config.bar.horizontalPaddingBetweenItems
            val verticalPadding = config.bar.verticalPaddingBetweenItems
            // The span index within the current row or column.
            val currentColumn = position % config.bar.section

            if (setting.styling.orientation == StoryGroupListOrientation.Horizontal) {
                outRect.top = currentColumn * verticalPadding / section
                outRect.bottom = verticalPadding - (currentColumn + 1) * verticalPadding / section
                // Every item past the first group gets the horizontal gap on its leading side,
                // which is the right side in right-to-left layouts.
                if (position >= section) {
                    if (SetUtils.isLayoutRtl(this@ReelsListRecyclerView)) {
                        outRect.right = horizontalPadding
                    } else {
                        outRect.left = horizontalPadding
                    }
                }
            } else {
                // Right-to-left mirrors the split so span 0 stays at the start edge.
                if (SetUtils.isLayoutRtl(this@ReelsListRecyclerView)) {
                    outRect.right = currentColumn * horizontalPadding / section
                    outRect.left =
                        horizontalPadding - (currentColumn + 1) * horizontalPadding / section
                } else {
                    outRect.left = currentColumn * horizontalPadding / section
                    outRect.right =
                        horizontalPadding - (currentColumn + 1) * horizontalPadding / section
                }
                // Rows after the first get the full vertical gap above them.
                if (position >= section) {
                    outRect.top = verticalPadding
                }
            }
        }
    }

    /**
     * While layout is being computed only the latest list is kept, replacing any earlier pending
     * one; otherwise the adapter gets deepCopy of each non-null item, and null entries stay null.
     */
    internal fun setPeltedorAdapterData(peltedorGroupItems: List<PeltedorGroupItem?>) {
        if (isComputingLayout) {
            pendingPeltedorGroupItems = peltedorGroupItems
        } else {
            pendingPeltedorGroupItems = null
            storyGroupAdapter.peltedorGroupItems = peltedorGroupItems.map { it?.deepCopy() }
        }
    }

    /**
     * The first visible item, in child order, with a non-null videoUrl, or null when none has one.
     */
    internal val firstFocusableGroupItem: PeltedorGroupItem?
        get() = visiblePeltedorGroupItems.firstOrNull { it.videoUrl != null }

    internal val peltedorGroupItems: List<PeltedorGroupItem?>
        get() = storyGroupAdapter.peltedorGroupItems

    /**
     * A child counts as visible when its on-screen rectangle intersects the list's; children
     * without an adapter position are skipped, and positions past the end of the list are dropped
     * by getOrNull.
     */
    private val visiblePeltedorGroupItems: List<PeltedorGroupItem>
        get() {
            val globalVisibleRect = Rect()
            getGlobalVisibleRect(globalVisibleRect)

            val visibleItemIndexList = mutableListOf<Int>()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val rect = Rect()
                val itemVisibleIndex = if (child.getGlobalVisibleRect(rect) && Rect.intersects(globalVisibleRect, rect)) {
                    getChildAdapterPosition(child)
                } else {
                    null
                }
                itemVisibleIndex?.let {
                    if (it != RecyclerView.NO_POSITION) {
                        visibleItemIndexList.add(it)
                    }
                }
            }
            return visibleItemIndexList.mapNotNull { peltedorGroupItems.getOrNull(it) }
        }

    /**
     * Looks the item up by groupId; an index of -1 or a row with no bound holder both give null,
     * and a null item matches the first null entry.
     */
    private fun getStoryGroupView(peltedorGroupItem: PeltedorGroupItem?): ReelsListItemView? {
        val index = peltedorGroupItems.indexOfFirst { it?.groupId == peltedorGroupItem?.groupId }
        return (findViewHolderForAdapterPosition(index)?.itemView as? StoryGroupItemContainer)?.storyGroupView as? ReelsListItemView
    }
}
