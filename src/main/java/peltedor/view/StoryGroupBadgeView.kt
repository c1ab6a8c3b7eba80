/*
 * Draws a rounded, single-line badge over a story group cover, placed by the cover alignment and
 * margins. Its text is either the style's fixed text or a countdown that refreshes once per second
 * until the style's end time. showBadge always calls hideBadge first, then sizes the badge from
 * the font's line height, positions it, sets its background and adds the text view. badgeStyle
 * outlives hideBadge, so detaching hides the badge and reattaching rebuilds it from the stored
 * style.
 */
package peltedor.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.countdown.Countdown
import com.fentavio.peltedor.StoryGroupBadgeStyle
import com.launchdarkly.sdk.android.u_2
import java.util.Date

@SuppressLint("ViewConstructor")
internal class StoryGroupBadgeView(context : Context, private val settings: StoryGroupViewSettings) : RelativeLayout(context) {
    
    /**
     * Built from the style's template and end time; it supplies both the first text and every
     * timer refresh.
     */
    private var countdown: Countdown? = null
    /**
     * Updates the text every 1000 ms; hideBadge cancels it, so showBadge never leaves two timers
     * running.
     */
    private var hideTimer: CountDownTimer? = null
    /**
     * Last style given to showBadge, kept even when hidden so onAttachedToWindow can rebuild the
     * same badge.
     */
    private var badgeStyle: StoryGroupBadgeStyle? = null

    /**
     * Created on first use and reused on every show; typeface and pixel size come from the cover
     * settings.
     */
    private val badgeTextView: TextView by lazy {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            minLines = 1
            maxLines = 1
            isSingleLine = true
            clipToPadding = false
            ellipsize = TextUtils.TruncateAt.END

            typeface = settings.coverSetting.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.coverSetting.textSize)
        }
        textView
    }

    /**
     * Ascent is negative, so this is the full glyph height, e.g. ascent -24 and descent 6 give 30.
     */
    private val fontLineHeight: Float
        get() = badgeTextView.paint.fontMetrics.descent - badgeTextView.paint.fontMetrics.ascent

    /**
     * Hides the badge and cancels the countdown timer if it exists.
     */
    fun hideBadge() {
        hideTimer?.cancel()
        hideTimer = null
        // The text view must be detached here so showBadge can add it again without it already
        // having a parent.
        removeView(badgeTextView)
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        visibility = INVISIBLE
    }

    /**
     * Shows the badge with the specified style and countdown timer.
     * @param style The style of the badge.
     */
    fun showBadge(style: StoryGroupBadgeStyle?) {
        // Cancels any running timer and detaches the text view before rebuilding.
        hideBadge()
        badgeStyle = style
        // A null style still clears the stored style and leaves the badge hidden.
        style ?: return
        val textColor: Int = style.textColor ?: Color.WHITE
        val backgroundColor: Int = style.backgroundColor ?: Color.BLACK
        val textHeight: Float = fontLineHeight
        // For a 30 px line: padding 9.9, badge height 39.9, corner radius about 9.97.
        val paddingVertical: Float = (textHeight * 0.33f)
        val badgeHeight: Float = (textHeight + paddingVertical)
        val radius: Float = badgeHeight * 0.25f
        // Positioning happens only when the current params are FrameLayout.LayoutParams.
        layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.also(fun(params: FrameLayout.LayoutParams) {
            // Clears margins from a previous alignment so only the current axes keep one.
            params.setMargins(0, 0, 0, 0)

            // First pass replaces gravity with the vertical part; center rows get no vertical
            // margin.
            when(settings.coverSetting.alignment){
                Alignment.LeftTop,
                Alignment.CenterTop,
                Alignment.RightTop -> {
                    params.gravity = Gravity.TOP
                    params.topMargin = settings.coverSetting.margin.y.toInt()
                }
                Alignment.LeftCenter,
                Alignment.CenterCenter,
                Alignment.RightCenter -> {
                    params.gravity = Gravity.CENTER_VERTICAL
                }
                Alignment.LeftBottom,
                Alignment.CenterBottom,
                Alignment.RightBottom -> {
                    params.gravity = Gravity.BOTTOM
                    params.bottomMargin = settings.coverSetting.margin.y.toInt()
                }
            }

            // Second pass ORs in the horizontal part, e.g. RightBottom gives BOTTOM|RIGHT with
            // bottom and right margins.
            when(settings.coverSetting.alignment){
                Alignment.LeftTop,
                Alignment.LeftCenter,
                Alignment.LeftBottom -> {
                    params.gravity = params.gravity.or(Gravity.LEFT)
                    params.leftMargin = settings.coverSetting.margin.x.toInt()
                }
                Alignment.CenterTop,
                Alignment.CenterCenter,
                Alignment.CenterBottom -> {
                    params.gravity = params.gravity.or(Gravity.CENTER_HORIZONTAL)
                }
                Alignment.RightTop,
                Alignment.RightCenter,
                Alignment.RightBottom -> {
                    params.gravity = params.gravity.or(Gravity.RIGHT)
                    params.rightMargin = settings.coverSetting.margin.x.toInt()
                }
            }
        })
        background = u_2.c(this, backgroundColor, radius)
        visibility = VISIBLE
        val text: String = style.endTime?.let { endTime ->
            val seconds: Long = endTime.toLong()
            countdown = Countdown(style.template, seconds)
            // calculate milliseconds to end
            val millisToEnd: Long = ((seconds * 1000) - (Date().time))
            hideTimer = object : CountDownTimer(millisToEnd, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    badgeTextView?.text = countdown?.formatRemaining().orEmpty()
                }
                override fun onFinish() {
                    badgeTextView?.text = countdown?.formatRemaining().orEmpty()
                }
            }.also { it.start() }
            // Shows the remaining time at once instead of waiting for the first tick.
            countdown?.formatRemaining().orEmpty()
        } ?: style.text.orEmpty()
        // Height is the truncated badge height, e.g. 39 for 39.9.
        val textViewLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            badgeHeight.toInt(),
        )
        // Half the vertical padding on every side, e.g. 9.9 becomes 4 px.
        setPadding(
            (paddingVertical * 0.5f).toInt(),
            (paddingVertical * 0.5f).toInt(),
            (paddingVertical * 0.5f).toInt(),
            (paddingVertical * 0.5f).toInt()
        )
        addView(badgeTextView, textViewLayoutParams)
        badgeTextView.text = text
        // Keeps the text within the cover's max width, minus the truncated padding (9 for 9.9).
        badgeTextView.maxWidth = settings.coverSetting.maxWidth - paddingVertical.toInt()
        badgeTextView.setTextColor(textColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds from the stored style, which is null until showBadge first runs.
        showBadge(badgeStyle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer while off screen; badgeStyle stays set for reattachment.
        hideBadge()
    }
}
