/*
 * Inflates a footer layout, binds four required child views and adds its root to the given
 * container on construction. Setting a non-null peltedorItem drives the layout: it resets the
 * progress controller, shows the seek bar for video items or the pager otherwise, and applies the
 * title text, typeface, visibility and matching header height. Setting peltedorCurrentIndex pushes
 * the index into a lazily built SeekBarState and updates the pager's accessibility description.
 * The seekBar controller is built on first read from the lateinit handlers, so all six must be
 * assigned before a non-null item is set, and story should be set first because both setters read
 * it.
 */
package reels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import peltedor.data.StoryGroup
import peltedor.data.PeltedorGroupItem
import app.locale.LocalizedResources
import qe.ReelsFooterBinding
import peltedor.feed.PlayState
import app.feed.ui.StaticFeedMethodRef
import app.feed.ui.SeekRef
import app.feed.ui.StoryProgressController
import app.feed.ui.PresenterRefAction
import app.feed.ui.PresenterRefAction2
import app.feed.ui.TimeRef
import app.feed.ui.ManagerTwoArgFunction
import uk.co.welnevio.android.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ReelsFooter(
    private val container: ViewGroup,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: LocalizedResources
) {

    /**
     * Handler values are copied when the controller is first built, so reassigning a handler later
     * does not reach an existing controller.
     */
    val seekBar: StoryProgressController by lazy {
        StoryProgressController(binding.seekBarView, config).apply {
            onTimeCompleted = this@ReelsFooter.onComplete
            onSeek = this@ReelsFooter.onUserSeek
            onResume = this@ReelsFooter.onUserSeekStarted
            onStop = this@ReelsFooter.onUserSeekEnded
            onProgressChanged = this@ReelsFooter.onSeekProgressChanged
            onTimeUpdated = this@ReelsFooter.onTimeUpdated
        }
    }

    lateinit var onComplete: StaticFeedMethodRef

    lateinit var onUserSeek: SeekRef

    lateinit var onUserSeekStarted: PresenterRefAction

    lateinit var onUserSeekEnded: PresenterRefAction2

    lateinit var onSeekProgressChanged: TimeRef

    lateinit var onTimeUpdated: ManagerTwoArgFunction

    var story: StoryGroup? = null

    /**
     * Reads the current item, so a null item or any type other than Video and LongVideo gives
     * false.
     */
    private val isVideoStory: Boolean
        get() = when (peltedorItem?.type) {
            StoryType.Video, StoryType.LongVideo -> true
            else -> false
        }

    /**
     * Starts as SHOW, and ViewShower sets it back to SHOW whenever a fade-in starts.
     */
    var playState = PlayState.SHOW

    private val binding = run {
        // Inflated without a parent, so init adds the root to container itself. The root must be a
        // FrameLayout for the binding cast.
        val view = LayoutInflater.from(container.context).inflate(R.layout.reels_footer_view, null, false)
        // Binds the required child views, reporting the first missing one by its resource name
        var missingId = R.id.container
        val header = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
        if (header != null) {
            missingId = R.id.reels_seek_bar_view
            val seekBarView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reels_seek_bar_view)
            if (seekBarView != null) {
                missingId = R.id.rls_footer_pager_view
                val pagerView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rls_footer_pager_view)
                if (pagerView != null) {
                    missingId = R.id.rls_title_view
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.rls_title_view)
                    if (titleView != null) {
                        return@run ReelsFooterBinding(view as FrameLayout, header, seekBarView, pagerView, titleView)
                    }
                }
            }
        }
        // Turns the id of the first lookup that failed into its full resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        // Declared after binding, so the inflated root already exists when it is attached.
        container.addView(binding.root)
    }

    fun fadeOut(view: View) {
        // Cancelling first stops a running fadeIn, and fadeOut then animates from the current
        // alpha to 0 over 200 ms before ViewHider sets the view GONE.
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setDuration(200)
            .withStartAction { }
            .withEndAction(ViewHider(view))
    }

    fun fadeIn(view: View) {
        // Cancelling drops a pending fadeOut, so its GONE end action never runs. ViewShower then
        // sets playState to SHOW and makes the view visible before alpha rises to 1.
        view.animate().cancel()
        view.animate()
            .alpha(1f)
            .setDuration(200)
            .withStartAction(ViewShower(this, view))
    }

    var peltedorCurrentIndex: Int? by object : ObservableProperty<Int?>(null) {
        // Runs on every assignment, even of the same value, and creates the SeekBarState on first
        // use.
        override fun afterChange(prop: kotlin.reflect.KProperty<*>, oldValue: Int?, newValue: Int?) {
            seekBarState.value.storyIndex = peltedorCurrentIndex

            val count = story?.storyItems?.size
            val indexValue = peltedorCurrentIndex?.plus(1)
            // With index 2 and a five-item story, the arguments are 3 and 5. A missing story or
            // list gives a null count.
            val indexDesc = localizationManager.getString(R.string.st_desc_story_index, indexValue, count)
            binding.pagerView.contentDescription = indexDesc
        }
    }

    /**
     * A plain Lazy rather than a delegate, so it is read through value. The first access builds
     * the state on pagerView.
     */
    private val seekBarState = lazy {
        SeekBarState(binding.pagerView, config)
    }

    internal var peltedorItem: PeltedorGroupItem? by object : ObservableProperty<PeltedorGroupItem?>(null) {
        override fun afterChange(prop: kotlin.reflect.KProperty<*>, old: PeltedorGroupItem?, new: PeltedorGroupItem?) {
            // Null assignments leave the views untouched. Because afterChange runs after the
            // store, isVideoStory already reflects the new item.
            if (new != null) {
                seekBar.reset()

                val storyBar = binding.seekBarView
                val header = binding.container
                val titleView = binding.titleView

                // The seek bar and the pager are made visible exclusively of each other, chosen by
                // the item type.
                storyBar.visibility = if (isVideoStory) View.VISIBLE else View.GONE
                binding.pagerView.visibility = if (!isVideoStory) View.VISIBLE else View.GONE
                titleView.text = story?.title

                titleView.typeface = config.story.titleTypeface
                titleView.visibility =
                    (if (config.peltedorStyle?.titleVisible != null) config.peltedorStyle?.titleVisible!! else config.story.isTitleVisible).let {
                        if (it) View.VISIBLE else View.GONE
                    }

                // Header height follows the resolved title visibility, including the
                // style override.
                if (titleView.visibility != View.VISIBLE) {
                    header.layoutParams.height = container.resources
                        .getDimensionPixelSize(R.dimen.reels_footer_view_height_without_title)
                } else {
                    header.layoutParams.height = container.resources
                        .getDimensionPixelSize(R.dimen.reels_footer_view_height)
                }

                // Builds the seek bar state here if the index was never set.
                seekBarState.value.storyGroup = story

                seekBar.view.visibility =
                    if (config.verticalFeedStyling.isProgressBarVisible) View.VISIBLE else View.GONE

                // Only video items are handed to the controller. For other types it keeps the
                // state left by reset.
                if (isVideoStory) {
                    seekBar.peltedorItem = peltedorItem
                }
            }
        }
    }
}
