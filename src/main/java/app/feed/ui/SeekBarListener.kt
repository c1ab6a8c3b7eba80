/*
 * Turns seek bar touches into calls on StoryProgressController. Starting a drag sets tracking, and
 * moving the thumb reports a preview position. Releasing it either completes the story or seeks to
 * the chosen position. Positions scale the bar's progress over its max onto the item's duration.
 */
package app.feed.ui

import android.widget.SeekBar

internal class SeekBarListener(private val owner: StoryProgressController) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic progress updates are ignored, so only user drags report positions.
        if (seekBar == null || !fromUser) {
            return
        }
        with(owner) {
            // Progress maps proportionally onto the duration: progress 50 of max 100 on a duration
            // of 8000 gives 4000. With no item or no duration it gives 0.
            val progressSec = item?.duration?.let {
                ((progress * 1f / seekBar.max) * it).toLong()
            } ?: 0L
            onSeekProgressChanged(progressSec)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        with(owner) {
            onUserSeekStarted()
            isTracking = true
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        with(owner) {
            item?.also {
                onUserSeekEnded()
                isTracking = false
                // Releasing at max resets the controller and fires onTimeCompleted instead of
                // seeking.
                if (seekBar.progress == seekBar.max) {
                    reset()
                    onTimeCompleted.invoke()
                } else {
                    val newProgress = it.duration?.let {
                        ((seekBar.progress * 1f / seekBar.max) * it).toLong()
                    } ?: 0L
                    onUserSeek(newProgress)
                }
            }
        }
    }
}
