/*
 * Inflates the video duration label, fails if its TextView is missing, attaches the label to the
 * parent and fades it in or out on request.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.feed.databinding.ReelsGroupVideoDurationViewBinding
import app.locale.LocalizedResources
import uk.co.welnevio.android.R

class VideoDurationView(
    private val parent: ViewGroup,
    private val localizationManager: LocalizedResources
) {
    private val binding: ReelsGroupVideoDurationViewBinding

    init {
        // Inflated without a root, so the XML root's layout params are not applied; addView
        // supplies defaults.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.reels_group_video_duration_view, null, false)
        // A missing id throws with its resource name before anything is added to the parent.
        val videoDuration = ViewBindings.findChildViewById<TextView>(view, R.id.reels_video_duration)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.reels_video_duration)
            )
        binding = ReelsGroupVideoDurationViewBinding(view as FrameLayout, videoDuration)
        // The label is attached in the constructor, so every instance adds its own label to the
        // parent.
        parent.addView(binding.root)
    }

    fun animateVisibility(isVisible: Boolean) {
        // The fade is applied to this view's root, so only the duration label fades and hides.
        val view = binding.root
        if (isVisible) {
            // Cancelling first stops a pending hide's end action from running, so it cannot set
            // GONE after a new show.
            view.animate().cancel()
            // Showing sets VISIBLE at the start, so the fade from the current alpha to 1 over 200
            // ms is seen.
            view.animate().alpha(1f)
                .setDuration(200)
                .withStartAction { view.visibility = View.VISIBLE }
        } else {
            // Hiding leaves the view visible while alpha falls to 0 and sets GONE only once the
            // fade finishes.
            view.animate().cancel()
            view.animate().alpha(0f)
                .setDuration(200)
                // nothing to prepare when the view starts hiding
                .withStartAction { }
                .withEndAction { view.visibility = View.GONE }
        }
    }
}
