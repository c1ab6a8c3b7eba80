package peltedor.view

import android.content.Context
import media.FrameSize
import player.StoryVideoPlayer
import storygroup.GroupItem
import app.util.CountdownTimer
import util.itemAtOrNull

internal class GroupSelectionManager(
    private val context: Context
) {
    var selectedItem: GroupItem? = null
    var onItemChanged: ((GroupItem?) -> Unit)? = null

    var onVideoSize: ((GroupItem?, FrameSize) -> Unit)? = null
    var player: StoryVideoPlayer? = null
    var groupProvider: ((GroupItem?) -> StoryGroupItemView?)? = null
    var durationMs: Long? = null
    var filterEnabled: Boolean = true
    var timer: CountdownTimer? = null
    var pendingTask: ProgressTicker? = null
    /**
     * Marks the pending check as stopped and removes its queued runnable before dropping the
     * reference.
     */
    fun cancelPendingTimer() {
        pendingTask?.apply {
            stopped = true
            handler.removeCallbacks(tickRunnable)
        }
        pendingTask = null
    }

    fun onVisibleItemsChanged(
        selectedItem: GroupItem?,
        visibleGroupItems: List<GroupItem>
    ) {
        if (visibleGroupItems.isEmpty()) return
        // With no timer this counts as interacting.
        fun isInteracting() = timer?.let { it.paused || it.cancelled } ?: true
        // keep the current selection while it is visible and either counting down or playing
        if ((isInteracting() && player?.isPlaying() != true) ||
            visibleGroupItems.none { this.selectedItem?.id == it.id }
        ) {
            // The selection becomes whatever view the provider returns, which may be null.
            val groupView = groupProvider?.invoke(selectedItem)
            this.selectedItem = groupView?.peltedorGroupItem
            // try to bind the player to the new group's view
            groupView?.attachPlayer(player)?.let { isReady ->
                player?.takeIf { isReady }?.let {
                    // the player is bound, start the periodic check
                    val delay = durationMs
                    // Clears any earlier check so only one is ever posted.
                    cancelPendingTimer()
                    pendingTask = ProgressTicker(it).apply {
                        progressListener = ExpiryCheck(delay, this@GroupSelectionManager)
                        stopped = false
                        handler.postDelayed(tickRunnable, 200)
                    }
                    return
                }
            }

            // otherwise restart the countdown for the selected group
            val delay = durationMs
            timer?.cancel()
            timer = null
            // Without a duration no countdown is started and timer stays null.
            delay?.let {
                timer = CountdownTimer(context, it, 200).also { timer ->
                    timer.onFinish = GroupCallback(this@GroupSelectionManager, 0)
                    timer.start()
                }
            }
        }
    }

    fun resume() {
        player?.setPlaying(true)
        timer?.resume()
        // The group view resumes only if the timer is running after resume().
        if (timer?.paused == false && !timer!!.cancelled) {
            // resume the selected group's view
            groupProvider?.invoke(selectedItem)?.resume()
        }
    }

    fun pause() {
        player?.setPlaying(false)
        timer?.pause()
        if (timer?.paused == true) {
            groupProvider?.invoke(selectedItem)?.pause()
        }
    }

    /**
     * Stops playback before releasing the player, then cancels all timers.
     */
    fun release() {
        if (player?.isPlaying() == true) {
            player?.stop()
        }
        player?.release()
        player = null
        onItemChanged = null
        onVideoSize = null
        groupProvider?.invoke(selectedItem)?.release()
        cancelPendingTimer()
        timer?.cancel()
        timer = null
    }

    /**
     * For [A, B, C]: selected C wraps to A, selected B gives C, and an unknown selection gives A
     * because -1 + 1 = 0.
     */
    fun findNextGroupItem(groupItems: List<GroupItem>?): GroupItem? {
        val filtered = if (filterEnabled) {
            // The elvis only applies when groupItems is null. Otherwise items with null content
            // are dropped.
            groupItems?.filter { it.content != null } ?: groupItems
        } else groupItems
        if (filtered?.lastOrNull()?.id == this.selectedItem?.id) {
            // the selected item is the last one, wrap around to the first
            return filtered?.firstOrNull()
        }
        val index = filtered?.indexOfFirst {
            it.id == this.selectedItem?.id
        } ?: 0
        // the item after the selected one, or the first one if there is none
        return filtered?.let { itemAtOrNull(index + 1, it) } ?: filtered?.firstOrNull()
    }

    fun releaseIfSelected(toRemove: GroupItem?) {
        // Matches by id, so a null item also matches when nothing is selected.
        if (toRemove?.id == this.selectedItem?.id) {
            timer?.cancel()
            timer = null
            cancelPendingTimer()
        }
    }
}
