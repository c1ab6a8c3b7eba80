/*
 * Builds the like and share sidebar of a vertical feed item. The binding is inflated and added to
 * the parent on construction, and each assignment of strGroupItem fills it from the group and the
 * feed config. Like state is kept per group id in private shared preferences, where null means the
 * id was never stored. Tapping like runs a scale-and-fade animation on the filled icon, flips the
 * stored value and calls onLike only for a first like. onLike must therefore be set before a group
 * with no stored state is liked.
 */
package app.feed.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.edit
import app.util.CountFormatter
import com.fentavio.peltedor.ShareType
import peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import kotlin.properties.Delegates
import peltedor.databinding.ReelsSidebarBinding

typealias LikeAction = () -> Unit

class ReelsSidebarView(

    private val parent: ViewGroup,
    private val config: PeltedorVerticalFeedConfig,
) {
    /**
     * Inflated without a parent and then added by hand, so the root joins the parent as soon as
     * the view is constructed.
     */
    val binding: ReelsSidebarBinding =
        ReelsSidebarBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        ).also {
            parent.addView(it.root)
        }

    //region Like View
    private var likedState: Boolean? = null
    /**
     * Opened lazily, on the first read of a group's like state.
     */
    private val likedSharedPreferences by lazy {
        parent.context.getSharedPreferences(
            "vertical-feed-liked-state",
            Context.MODE_PRIVATE
        )
    }

    /**
     * The observer runs on every assignment. A null group, or a group without a story item,
     * returns early and leaves the previous bindings in place.
     */
    internal var strGroupItem
            by Delegates.observable<PeltedorGroupItem?>(null) { _, _, groupItem: PeltedorGroupItem? ->
                groupItem ?: return@observable
                groupItem.storyItem ?: return@observable
                // Example: an id never toggled gives null, a liked one gives true, and one liked
                // and then unliked gives false.
                likedState = likedSharedPreferences.let {
                    if (it.contains(groupItem.id)) it.getBoolean(
                        groupItem.id,
                        false
                    ) else null
                }

                binding.likeIconFilled.alpha = if (likedState == true) 1f else 0f

                binding.run {
                    likeContainer.visibility =
                        if (config.verticalFeedStyling.isLikeButtonVisible) View.VISIBLE else View.GONE

                    val isShareButtonVisible = config.verticalFeedStyling.isShareButtonVisible
                    // Together with the else branch, share shows only when the config flag is on
                    // and the story's share type is set and is not Disabled.
                    if (isShareButtonVisible && groupItem.storyItem?.shareType == ShareType.Disabled || groupItem.storyItem?.shareType == null) {
                        shareContainer.visibility = View.GONE
                    } else {
                        shareContainer.visibility = if (isShareButtonVisible) View.VISIBLE
                        else View.GONE
                    }

                    // The whole sidebar is hidden only when both the like and the share buttons
                    // are turned off in config.
                    root.visibility = if (!config.verticalFeedStyling.isLikeButtonVisible &&
                        !config.verticalFeedStyling.isShareButtonVisible
                    ) View.GONE else View.VISIBLE
                }

                // Listeners are replaced on every assignment, so a like tap toggles the group that
                // was assigned last.
                binding.shareContainer.setOnClickListener {
                    onShare?.invoke()
                }
                binding.likeContainer.setOnClickListener {
                    animateLike(groupItem)
                }

                config.verticalFeedStyling.shareButtonIcon?.let {
                    binding.shareIcon.setImageDrawable(
                        it
                    )
                }
                config.verticalFeedStyling.likeButtonIcon?.let {
                    binding.likeIcon.setImageDrawable(
                        it
                    )
                }

                // Counts below ten hide their label; for example, 9 hides it and 10 shows it.
                binding.likeCountText.visibility =
                    if (groupItem.likeCount < 10L) View.GONE else View.VISIBLE
                binding.likeCountText.text = CountFormatter.formatCount(groupItem.likeCount)

                binding.shareCountText.visibility =
                    if (groupItem.viewCount < 10L) View.GONE else View.VISIBLE
                // The share label shows the group's view count.
                binding.shareCountText.text = CountFormatter.formatCount(groupItem.viewCount)
            }

    /**
     * Reads likedState before changing it, so both the animation direction and the stored flip
     * follow the state from before this tap.
     */
    fun animateLike(storyGroup: PeltedorGroupItem) {
        val targetView = binding.likeIconFilled

        val scaleStartValue = floatArrayOf(0f, 1.2f, 1f)
        val scaleEndValue = floatArrayOf(1f, 0f)

        // When liked, the scale goes from 1 to 0. Otherwise it pops from 0 past 1.2 and settles at
        // 1, all over 400 ms.
        val scaleXAnimation = ObjectAnimator.ofFloat(
            targetView,
            "scaleX",
            *(
                    if (likedState == true) scaleEndValue else scaleStartValue
                    )
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }

        val scaleYAnimation = ObjectAnimator.ofFloat(
            targetView,
            "scaleY",
            *(
                    if (likedState == true) scaleEndValue else scaleStartValue
                    )
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }

        val alphaStartValue = floatArrayOf(0f, 1f)
        val alphaEndValue = floatArrayOf(1f, 0f)

        // The fade keeps the default interpolator, unlike the two scale animations.
        val alphaAnimation = ObjectAnimator.ofFloat(
            targetView,
            "alpha",
            *(
                    if (likedState == true) alphaEndValue else alphaStartValue
                    )
        ).apply {
            duration = 400
        }

        AnimatorSet().apply {
            playTogether(
                scaleXAnimation,
                scaleYAnimation,
                alphaAnimation
            )
            start()
        }

        // Example: a state of true stores false; false stores true without calling onLike; null
        // stores true and calls onLike.
        if (likedState == true) {
            likedSharedPreferences.edit {
                putBoolean(storyGroup.id, false)
            }
            likedState = false
        } else {
            likedSharedPreferences.edit {
                putBoolean(storyGroup.id, true)
            }
            // Only a first-time like is reported
            if (likedState == null) onLike()
            likedState = true
        }
    }

    var onShare: (() -> Unit)? = null
    lateinit var onLike: LikeAction

    /**
     * Fades the sidebar root in or out over 200 ms, cancelling any running fade first so that the
     * latest call wins.
     */
    fun animateVisibility(visible: Boolean) {
        if (visible) {
            binding.root.animate().cancel()
            binding.root.animate().alpha(1f).setDuration(200).withStartAction {

            }

        } else {
            binding.root.animate().cancel()
            binding.root.animate().alpha(0f).setDuration(200).withStartAction {

            }.withEndAction {

            }
        }
    }
}
