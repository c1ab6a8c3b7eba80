/*
 * Relays each video size change from playback to the manager's onVideoSize callback, paired with
 * its currently selected item.
 */
package peltedor.view

import media.FrameSize
import playback.PlaybackSource

internal class VideoSizeForwarder(
    private val owner: GroupSelectionManager
) : PlaybackSource.Listener {
    override fun onVideoSizeChanged(videoSize: FrameSize) {
        owner.onVideoSize?.invoke(owner.selectedItem, videoSize)
    }
}
