package app.feed.ui

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.CountdownTimer
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import peltedor.data.StoryItem
import uk.co.welnevio.android.R

/**
 * Drives the story progress seekbar from a countdown timer and owns the seekbar view,
 * which is remounted in [layout] whenever a new story item is set.
 *
 * Assign [onTimeUpdated] and [onTimeCompleted] before calling [start].
 */
@SuppressLint("ResourceType")
internal class StoryProgressController(
    val layout: ViewGroup,
    val config: PeltedorVerticalFeedConfig,
) {
    /**
     * While true, timer ticks neither move the seekbar nor call onTimeUpdated.
     */
    var isTracking = false
    var isRunning = false
    /**
     * Start offset of the current countdown; each tick value is added to it.
     */
    var position = 0L
    var duration: Long = 7000L    // default; start overrides
    var timer: CountdownTimer? = null

    /** Called on each timer tick with the current position and the duration. */
    lateinit var onTimeUpdated: (Long, Long) -> Unit

    /** Called when the timer finishes, after [reset]. */
    lateinit var onTimeCompleted: () -> Unit

    internal var onSeek: ((Long) -> Unit)? = null
    internal var onResume: (() -> Unit)? = null
    internal var onStop: (() -> Unit)? = null
    internal var onProgressChanged: ((Long) -> Unit)? = null

    /**
     * When a non-null [peltedorItem] is set, remounts the seekbar in [layout] and resets it.
     */
    private val itemObserver = object : ObservableProperty<StoryItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
            // A null item leaves the mounted seekbar and its progress untouched.
            if (newValue == null) return
            layout.removeAllViews()
            // removeAllViews above detaches the seekbar first, so adding it again does not fail
            // for an existing parent.
            layout.addView(
                seekBar,
                LinearLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
            // Setting a new item cancels any running countdown and sets max back to 1000.
            reset()
        }
    }

    internal var peltedorItem: StoryItem? by itemObserver

    /** The progress seekbar, tinted from the config's style or its progress bar colors. */
    val seekBar: s.v_2 by lazy {
        s.v_2(layout.context, null).apply {
            val style = config.peltedorStyle
            // The drawable must be a LayerDrawable with background and progress layers. Without a
            // style, progressBarColor needs two entries: index 1 is the background, index 0 the
            // progress.
            val layerDrawable = r6.a_2.getDrawable(layout.context, R.drawable.reels_video_seek_bar) as LayerDrawable?
            (layerDrawable?.findDrawableByLayerId(android.R.id.background) as Drawable).colorFilter =
                PorterDuffColorFilter(style?.progressBackgroundColor ?: config.story.progressBarColor[1].toInt(), PorterDuff.Mode.SRC_IN)
            (layerDrawable!!.findDrawableByLayerId(android.R.id.progress) as Drawable).colorFilter =
                PorterDuffColorFilter(style?.progressColor ?: config.story.progressBarColor[0].toInt(), PorterDuff.Mode.SRC_IN)
            progressDrawable = layerDrawable
            thumb = r6.a_2.getDrawable(layout.context, R.drawable.reels_video_seek_bar_thumb)
            setPadding(
                layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_left_padding),
                layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_top_padding),
                layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_right_padding),
                layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_bottom_padding),
            )
            setOnSeekBarChangeListener(SeekBarListener(this@StoryProgressController))
        }
    }

    /**
     * Starts a countdown from [positionMs] for [durationMs], which defaults to 7000 ms
     * when null.
     */
    fun start(durationMs: Long?, positionMs: Long) {
        isRunning = true
        position = positionMs
        duration = durationMs ?: 7000L
        seekBar.progress = (positionMs * 1.0F / duration * seekBar.max).toInt()
        // Only the remaining time is counted down, ticking once per seekbar step: 7000 ms with max
        // 1000 gives a 7 ms interval.
        timer = CountdownTimer(layout.context, duration - positionMs, duration / seekBar.max).also { t ->
            t.onFinish = {
                reset()
                onTimeCompleted()
            }
            t.onTick = { millis ->
                if (!isTracking) {
                    // For example, position 2000, tick 1000, duration 7000 and max 1000 give
                    // progress 428.
                    seekBar.progress =
                        ((position * 1.0F + millis) / duration * seekBar.max).toInt()
                    onTimeUpdated(millis + position, duration)
                }
            }
            t.start()
        }
    }

    /**
     * Cancels and clears the timer and returns the seekbar to its empty state.
     * Safe to call when no timer is running.
     */
    fun reset() {
        timer?.cancel()
        // Clearing the callbacks drops the old timer's references back to this controller.
        timer?.onFinish = null
        timer?.onTick = null
        timer = null
        seekBar.progress = 0
        // start derives the tick interval from max, so it is restored here.
        seekBar.max = 1000
        position = 0
        isRunning = false
    }

}
