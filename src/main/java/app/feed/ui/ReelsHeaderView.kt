/*
 * Builds the reels header: it inflates the layout, checks each child it needs and adds the root to
 * the parent once every property is initialised. Setting peltedorGroupItem shows or hides the
 * sponsored label and configures the close button. Setting peltedorCurrentIndex updates the
 * position indicator from the index and the group's story count. Both the close button and the
 * sponsored label call owner?.dismiss(false), so those clicks do nothing until owner is set.
 * animateVisibility fades the whole header in or out.
 */
package app.feed.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.feed.databinding.ReelsHeaderViewBinding
import app.locale.LocalizedResources
import app.util.ScreenMetrics
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.launchdarkly.sdk.android.u_2
import kotlin.properties.Delegates
import peltedor.data.PeltedorGroupItem
import uk.co.welnevio.android.R

// Looks up a required child of the inflated layout and fails the same way generated bindings do.
private fun <T : View> requireChildView(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

internal class ReelsHeaderView(
    private val parent: ViewGroup,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: LocalizedResources
) {
    private val binding: ReelsHeaderViewBinding

    // Kotlin runs init blocks and property initialisers in declaration order, so this block must
    // stay above the fields that read binding.
    init {
        // Inflated without a root, so the XML root's layout params are not resolved against
        // parent. addView later supplies defaults.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.reels_header_view, null, false)
        val closeButton = requireChildView<ImageView>(view, R.id.reels_close_button)
        // The header container and indicator image are looked up only so a missing view fails
        // early; the binding keeps neither.
        requireChildView<RelativeLayout>(view, R.id.reels_hedaer_container)
        val indicatorContainer = requireChildView<LinearLayout>(view, R.id.reels_indicator_container)
        requireChildView<ImageView>(view, R.id.reels_indicator_image)
        val indicatorText = requireChildView<TextView>(view, R.id.reels_indicator_text)
        val sponsoredIcon = requireChildView<AppCompatImageView>(view, R.id.reels_sponsored_image)
        val sponsored = requireChildView<LinearLayout>(view, R.id.reels_sponsored_layout)
        val sponsoredText = requireChildView<TextView>(view, R.id.reels_sponsored_text)
        binding = ReelsHeaderViewBinding(
            view as LinearLayout,
            closeButton,
            indicatorContainer,
            indicatorText,
            sponsoredIcon,
            sponsored,
            sponsoredText
        )
    }

    // Layout defaults for the sponsored label, restored when an ad item replaces a sponsored one.
    private val defaultSponsoredBackground: Drawable? = binding.sponsored.background
    private val defaultSponsoredClickable: Boolean = binding.sponsored.isClickable
    private val defaultSponsoredIconVisibility: Int = binding.sponsoredIcon.visibility

    // Receives dismiss(false) from both the close button and the sponsored label. While it is
    // null, those clicks are ignored.
    var owner: CloseAction? = null
    // Every non-null assignment is applied, even one equal to the previous value. Assigning null
    // returns early and leaves the header as it was.
    internal var peltedorGroupItem: PeltedorGroupItem? by Delegates.observable<PeltedorGroupItem?>(null) { _, _, item ->
        if (item == null) return@observable
        // Inside the observer the property already holds the new item, so reading it back gives
        // the value just set.
        val isAd: Boolean = peltedorGroupItem?.type == StoryGroupType.Ad
        val sponsoredData = peltedorGroupItem?.sponsoredData
        binding.sponsoredText.typeface = config.story.titleTypeface
        // The label shows for ad groups and for any group with sponsored data. For example, a
        // non-ad group with sponsoredData null hides it.
        binding.sponsored.visibility = if (!isAd && sponsoredData == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        when {
            // Ad takes precedence, so an ad group with sponsored data still gets the localized
            // text and the layout defaults. With neither case the label is only hidden, and its
            // text, background and listener keep their earlier values.
            isAd -> {
                binding.sponsoredText.text = localizationManager.stringFor(R.string.sponsored_text)
                binding.sponsoredIcon.visibility = defaultSponsoredIconVisibility
                binding.sponsored.background = defaultSponsoredBackground
                binding.sponsored.setOnClickListener(null)
                // Clearing the listener does not reset clickability, so the saved default is
                // restored explicitly.
                binding.sponsored.isClickable = defaultSponsoredClickable
            }
            // For a non-ad group the label shows the sponsored text, forces the icon visible and
            // takes the drawable returned by u_2.c.
            sponsoredData != null -> {
                binding.sponsoredText.text = sponsoredData.text
                binding.sponsoredIcon.visibility = View.VISIBLE
                binding.sponsored.background = u_2.c(
                    binding.sponsored,
                    Color.parseColor("#33000000"),
                    ScreenMetrics.dpToPx(12),
                    null,
                    0,
                    12
                )
                // Registering a listener also makes the label clickable.
                binding.sponsored.setOnClickListener {
                    owner?.dismiss(false)
                }
            }
        }

        // The close button is reconfigured on every non-null item, and this drawable is loaded
        // even when a custom icon is set.
        val defaultImage: Drawable? = ContextCompat.getDrawable(parent.context, R.drawable.st_close)
        binding.closeButton.visibility = if (config.story.isCloseButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.closeButton.setImageDrawable(config.story.closeButtonIcon ?: defaultImage)
        binding.closeButton.setOnClickListener {
            owner?.dismiss(false)
        }
    }

    // The new value is not read from the callback; the handler reads both properties, so set
    // peltedorGroupItem first or the count shows the old group's size, or 0 with no group.
    var peltedorCurrentIndex: Int? by Delegates.observable<Int?>(null) { _, _, _ ->
        val size = peltedorGroupItem?.storyItems?.size ?: 0
        // The indicator shows only for groups with more than one story. A size of 1, or no group
        // at all, hides it.
        binding.indicatorContainer.visibility = if (size > 1) View.VISIBLE else View.GONE
        // The index is zero-based, so index 2 in a group of 5 passes 3 and 5 to the format string.
        binding.indicatorText.text = parent.context.getString(
            R.string.reels_header_indicator,
            peltedorCurrentIndex?.plus(1),
            size
        )
        binding.indicatorContainer.background = u_2.c(
            binding.sponsored,
            Color.parseColor("#33000000"),
            ScreenMetrics.dpToPx(12),
            null,
            0,
            12
        )
    }

    // Declared last, so the header is attached only after every field above has been initialised.
    init {
        parent.addView(binding.root)
    }

    // Cancelling first stops a pending hide's end action from running, so it cannot set GONE after
    // a new show starts.
    fun animateVisibility(isVisible: Boolean) {
        val view = binding.root
        if (isVisible) {
            view.animate().cancel()
            // Showing sets VISIBLE at the start, so the 200 ms fade from the current alpha to 1 is
            // seen.
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .withStartAction {
                    view.visibility = View.VISIBLE
                }
        } else {
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(200)
                // nothing to prepare when the header starts hiding
                .withStartAction { }
                .withEndAction {
                    view.visibility = View.GONE
                }
        }
    }
}
