/*
 * Inflates the play-button layout into a container and fades the container out on request.
 * Construction fails if the play image view is missing from the inflated layout or if its root is
 * not a FrameLayout.
 */
package app.feed.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.DispatchRunnable
import app.layout.ViewInflater
import peltedor.feed.PlayState
import uk.co.welnevio.android.R

class PlayButtonOverlay(
    val container: ViewGroup
) {
    /**
     * Starts as HIDE; ShowViewRunnable sets it to SHOW.
     */
    var visibility: PlayState = PlayState.HIDE

    init {
        val root = ViewInflater.inflate(container, R.layout.reels_group_play_view, null, false)
        if (y00.u_2.a<ImageView>(root, R.id.reels_video_play_image) == null) {
            val resourceName = root.resources.getResourceName(R.id.reels_video_play_image)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        container.addView(root as FrameLayout)
    }

    fun hideOverlay() {
        fadeOutView(container)
    }

    fun fadeOutView(view: View) {
        // Cancelling first stops any running animation, so the new 200 ms fade to zero alpha
        // starts from the current alpha and does not compete with an older one.
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setDuration(200L)
            .withStartAction(DispatchRunnable(this, 1))
            .withEndAction(HideViewRunnable(view))
    }
}
