/*
 * Shows one text layer of a story as a styled text view, sized and placed as a percentage of a
 * safe frame, with optional underline or strike-through, a line limit and one of several
 * background styles. bindLayerItem must run first: it sets peltedorLayer and peltedorLayerItem,
 * the text and the font, and calls onLayerLoad once the font is applied. updateLayout then turns
 * the frame into pixel font size, line height, margin and layer size, which
 * buildAnimatableTextViews and the background helpers read later. startAnimation either animates
 * the whole layer or hides the text view and rebuilds its laid-out text as rows of line, word or
 * letter views, or rolling counter strips, laid over it. clearViews stops those views, removes all
 * children and drops the list.
 */
package peltedor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.SpannableUtils
import app.view.TextViewUtils
import com.fentavio.peltedor.config.STRConfig
import com.launchdarkly.sdk.android.j0_2
import com.launchdarkly.sdk.android.u_2
import peltedor.data.AnimationUnit
import peltedor.data.Direction
import peltedor.data.StoryLayerItem
import peltedor.data.TextLayer
import peltedor.text.FontConfig
import peltedor.text.StyledTextView
import textstyle.TextBackgroundType
import textstyle.TextDecoration
import ui.tracking.AnimatedTextView
import ui.tracking.ViewTrackingListener
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("ViewConstructor")
internal class TextLayerView(context: Context, private val config: STRConfig) : BaseQuizLayer(context) {

    /**
     * Indexed by the ordinal of the resolved TextLayer alignment in updateLayout, so the order
     * here must match the enum order: left, center, right.
     */
    @SuppressLint("RtlHardcoded")
    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT
    )
    /**
     * Indexed by peltedorLayer.verticalGravity.
     */
    private val verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM
    )
    /**
     * Holds textView, the retro strip and the animated lines overlay, so all of them share one
     * frame and one gravity.
     */
    private val textContainer by lazy {
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    /**
     * The gravity set here only applies until updateLayout passes new BOTTOM or RIGHT params for
     * this view.
     */
    private val textView by lazy {
        StyledTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
            setPadding(0, 0, 0, 0)
        }
    }
    /**
     * Filled with the text color and placed behind the text view only for the RETRO background
     * type.
     */
    private val retroBackground by lazy {
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Null until buildAnimatableTextViews runs and again after clearViews; holds every part view,
     * including counter views, so clearViews can stop their animations.
     */
    var animatableTextViews: MutableList<View>? = null
    /**
     * Pixel values derived in updateLayout; they stay 0 until it runs, so part views built before
     * that would get zero size text.
     */
    private var lineHeight: Int = 0
    private var fontSize = 0f
    private var margin: Int = 0
    private var layerHeight: Int = 0
    private var layerWidth: Int = 0

    lateinit var peltedorLayer: TextLayer

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        TextViewUtils.attachTracking(this, ViewTrackingListener())
    }

    override fun startAnimation() {
        // Whole-layer animation is used when there is no animation or it is animated by Box,
        // unless it is the counter, which always goes through part views. For example, a null
        // animation gives Box and a null name, so animateLayer(null) runs.
        if ((peltedorLayerItem.animation?.animatedBy ?: AnimationUnit.Box) == AnimationUnit.Box &&
            peltedorLayerItem.animation?.name != "counter"
        ) {
            animateLayer(null)
            return
        }

        // The real text view is hidden while the part views stand in for it.
        textView.visibility = View.INVISIBLE
        // Posted so the parts are built on a later main-thread turn, reading line breaks from the
        // text view's layout rather than before it exists.
        Handler(Looper.getMainLooper()).post {
            buildAnimatableTextViews()
        }
    }

    // Splits the laid out text into lines of animated parts (lines, words or letters) and shows them over the text view
    private fun buildAnimatableTextViews() {
        val layerItem = peltedorLayerItem
        val animation = layerItem.animation
        animatableTextViews = ArrayList()
        val textLayer = layerItem.content as? TextLayer

        var lines: List<List<String>> = emptyList()
        // Lines are only split for the counter or for a unit other than Box; otherwise lines stays
        // empty and the overlay below gets no rows.
        if (animation?.name == "counter" || animation?.animatedBy != AnimationUnit.Box) {
            val text = textView.text
            if (!text.isNullOrEmpty()) {
                val splitLines = ArrayList<List<String>>()
                // Every line of the layout becomes one row; lines hidden by maxLines are not
                // counted, and the last visible one carries the ellipsis.
                val lineCount = textView.lineCount
                try {
                    for (line in 0 until lineCount) {
                        val lineStart = textView.layout.getLineStart(line)
                        val lineEnd = textView.layout.getLineEnd(line)
                        // When the layout ellipsizes this line, only the text before the ellipsis
                        // start is kept, with "..." put after it. For example, "hello world" with
                        // ellipsis start 5 becomes "hello...".
                        var lineText: CharSequence = textView.text.subSequence(lineStart, lineEnd).trim()
                        if (textView.layout.getEllipsisCount(line) > 0) {
                            lineText = lineText.subSequence(0, textView.layout.getEllipsisStart(line)).toString() + "..."
                        }
                        when (animation?.animatedBy) {
                            AnimationUnit.Line -> splitLines.add(listOf(lineText.toString()))
                            AnimationUnit.Word -> {
                                val words = ArrayList<String>()
                                // The zero-width lookbehind splits after each whitespace, keeping
                                // the space on the word before it. For example, "hello world"
                                // becomes "hello " and "world".
                                for (word in Regex("(?<=\\s)").split(lineText)) {
                                    words.add(word)
                                }
                                splitLines.add(words)
                            }
                            else -> {
                                // One view per character; for example, "abc" gives three parts
                                // "a", "b" and "c".
                                val letters = ArrayList<String>()
                                for (index in lineText.indices) {
                                    letters.add(lineText[index].toString())
                                }
                                splitLines.add(letters)
                            }
                        }
                    }
                    lines = splitLines
                } catch (e: Exception) {
                    // The text layout cannot be read; no line is animated and the text view is shown
                    textView.visibility = View.VISIBLE
                    return
                }
            }
        }

        // With no TextLayer, lines are left aligned; AUTO follows the layout direction, as in
        // updateLayout.
        var alignment = textLayer?.alignment ?: TextLayer.Alignment.LEFT
        if (alignment == TextLayer.Alignment.AUTO) {
            alignment = if (isLtr) TextLayer.Alignment.LEFT else TextLayer.Alignment.RIGHT
        }
        // Ordinals follow horizontalGravities: left, center, right
        val lineGravity = when (alignment.ordinal) {
            1 -> Gravity.CENTER
            2 -> Gravity.RIGHT
            else -> Gravity.LEFT
        }

        // Vertical stack of rows, one horizontal row per text line, each row using the alignment
        // gravity.
        val linesLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, 0)
        }
        for (line in lines) {
            val lineLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = lineGravity
                setPadding(0, 0, 0, 0)
            }
            line.forEachIndexed { index, part ->
                val spannableString = SpannableUtils.buildSpannable(part, textLayer)
                // The counter builds a vertical strip of digits per part, while other animations
                // build a single-line text view per part.
                val partView: View = if (animation?.name == "counter") {
                    val counterView = AnimatedTextView(context)
                    val counterText = spannableString.toString()
                    val direction = animation?.direction
                    // Only digit-only parts roll; any other part shows just its own text.
                    counterView.isNumeric = TextUtils.isDigitsOnly(counterText)
                    val rollLetters: List<String> = if (counterView.isNumeric) {
                        // Later parts roll through more random digits: part 0 gets 8, part 1 gets
                        // 11, part 2 gets 14, plus the real text.
                        val rollCount = index * 3 + 8
                        val randomDigits = ArrayList<String>(rollCount)
                        for (i in 0 until rollCount) {
                            randomDigits.add((0..9).random().toString())
                        }
                        // Ascending puts the real text at the end of the strip and any other
                        // direction puts it at the start.
                        if (direction == Direction.Ascending) {
                            randomDigits.add(counterText)
                        } else {
                            randomDigits.add(0, counterText)
                        }
                        randomDigits
                    } else {
                        listOf(counterText)
                    }
                    // Strip entries are joined with line breaks, so each entry sits on its own
                    // line of the inner text view.
                    counterView.textView.text = SpannableUtils.buildSpannable(TextUtils.join("\n", rollLetters), textLayer)
                    counterView
                } else {
                    AppCompatTextView(context).apply {
                        text = spannableString
                        // Starts fully transparent.
                        alpha = 0f
                        maxLines = 1
                    }
                }

                // For the counter the styling goes on the inner text view of AnimatedTextView, not
                // on the wrapper.
                val partTextView: AppCompatTextView? = if (animation?.name == "counter") {
                    (partView as? AnimatedTextView)?.textView
                } else {
                    partView as? AppCompatTextView
                }
                if (partTextView != null) {
                    partTextView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                    partTextView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                    // Part text copies the size, typeface, line height and alignment of textView
                    // so the overlay lines up with the hidden text; the color falls back to white
                    // without a TextLayer.
                    partTextView.setTextColor(textLayer?.textColor?.value ?: Color.WHITE)
                    partTextView.isClickable = false
                    partTextView.typeface = textView.typeface
                    partTextView.setLineHeight(lineHeight)
                    partTextView.includeFontPadding = false
                    partTextView.textAlignment = textView.textAlignment
                    partTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    partTextView.setTextIsSelectable(false)
                    partTextView.setBackgroundColor(Color.TRANSPARENT)
                    partTextView.setShadowLayer(0f, 0f, 0f, 0)
                    partTextView.setPadding(0, 0, 0, 0)
                }

                animatableTextViews?.add(partView)
                // Each part is as wide as its text and exactly one text-view line tall.
                val partParams = ViewGroup.LayoutParams::class.java
                    .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, textView.lineHeight)
                lineLayout.addView(partView, partParams)
            }
            val lineParams = ViewGroup.LayoutParams::class.java
                .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .newInstance(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linesLayout.addView(lineLayout, lineParams)
        }

        // The overlay gets the text view's height and the same BOTTOM or RIGHT gravity textView
        // gets in updateLayout, so its rows sit where the hidden lines were.
        val linesParams = FrameLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, textView.height)
        linesParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        j0_2.c(textContainer, linesLayout, linesParams)
        // Makes the overlay at least as wide as the text view so the row gravity centers or
        // right-aligns parts over the same width.
        linesLayout.minimumWidth = textView.width
        // Passes true, so with the RETRO type the strip is attached here when updateLayout did not
        // attach it.
        applyBackground(linesLayout, true)
        // Letter animations start sooner, 50 ms instead of 200 ms.
        val delay = if (peltedorLayerItem.animation?.animatedBy == AnimationUnit.Letter) 50L else 200L
        linesLayout.post(TextAnimationStarter(this, delay))
    }

    override fun updateLayout(safeFrame: SafeFrame) {
        val canvasWidth = safeFrame.width
        val canvasHeight = safeFrame.height

        // Font size and line height are percentages of the frame height. For example, fontSize 5
        // on a 1000 px frame gives 50 px, and lineHeight 6 gives 60 px; margin is then 50 / 8 = 6
        // px.
        this.fontSize = floor((peltedorLayer.fontSize ?: 0f) / 100f * canvasHeight)
        this.lineHeight = ((peltedorLayer.lineHeight ?: 0f) / 100f * canvasHeight).toInt()
        this.margin = (fontSize / 8).toInt()

        // Layer size is a percentage of the frame, rounded up to whole pixels.
        layerHeight = ceil(peltedorLayerItem.height.div(100) * canvasHeight).toInt()
        layerWidth = ceil(peltedorLayerItem.width.div(100) * canvasWidth).toInt()

        val layoutParams = FrameLayout.LayoutParams(
            layerWidth,
            layerHeight
        )

        val alignment = if (peltedorLayer.alignment == TextLayer.Alignment.AUTO) {
            if (isLtr) {
                TextLayer.Alignment.LEFT
            } else {
                TextLayer.Alignment.RIGHT
            }
        } else {
            peltedorLayer.alignment
        }
        // An alignment ordinal outside 0 to 2 falls back to LEFT.
        val horizontalGravity = horizontalGravities.getOrNull(alignment.ordinal) ?: Gravity.LEFT

        val containerParams = FrameLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // peltedorLayer.verticalGravity must be 0 to 2, since this lookup has no fallback. The
        // horizontal lookup falls back to LEFT.
        containerParams.gravity = horizontalGravity or verticalGravities[peltedorLayer.verticalGravity]
        j0_2.c(this, textContainer, containerParams)

        val textViewParams = FrameLayout.LayoutParams::class.java
            .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textViewParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        j0_2.c(textContainer, textView, textViewParams)

        applyLayout(
            layoutParams,
            peltedorLayerItem.position.x,
            peltedorLayerItem.position.y,
            safeFrame.x,
            safeFrame.y
        )
        // Assigned after applyLayout, which receives the same params object with the item position
        // and the frame offset.
        this.layoutParams = layoutParams

        // Text color, size and line height use the pixel values just derived, and
        // buildAnimatableTextViews copies them from textView and the fields.
        textView.setTextColor(peltedorLayer.textColor.value)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        textView.setLineHeight(lineHeight)
        textView.gravity = horizontalGravities.getOrNull(alignment.ordinal) ?: Gravity.LEFT
        // Lets the gravity above decide alignment; part views copy this textAlignment.
        textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        textView.includeFontPadding = false

        // Each decoration span covers the whole text; UNDERLINE_AND_STRIKE_THROUGH adds both
        // spans.
        val spannableString = SpannableString(peltedorLayer.text)
        if (peltedorLayer.textDecoration == TextDecoration.UNDERLINE ||
            peltedorLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
        ) {
            val underlineSpan = UnderlineSpan()
            spannableString.setSpan(
                underlineSpan,
                0,
                peltedorLayer.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (peltedorLayer.textDecoration == TextDecoration.STRIKE_THROUGH ||
            peltedorLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
        ) {
            val strikeSpan: CharacterStyle = StrikethroughSpan()
            spannableString.setSpan(
                strikeSpan,
                0,
                peltedorLayer.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString

        // When maxLines is set, overflowing text ends in an ellipsis, which
        // buildAnimatableTextViews detects per line with getEllipsisCount.
        peltedorLayer.maxLines?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        // When parts will be animated, the text view gets false here and the RETRO strip is
        // attached by buildAnimatableTextViews instead.
        val animateTextView = (peltedorLayerItem.animation?.animatedBy ?: AnimationUnit.Box) != AnimationUnit.Box
        applyBackground(
            textView = textView,
            animatableTextView = !animateTextView
        )
    }

    fun bindLayerItem(peltedorLayerItem: StoryLayerItem) {
        // Content that is not a TextLayer is ignored. peltedorLayer is lateinit, so it must be
        // bound before updateLayout or applyBackground runs.
        this.peltedorLayer = peltedorLayerItem.content as? TextLayer ?: return
        this.peltedorLayerItem = peltedorLayerItem
        textView.text = peltedorLayer.text
        rotation = peltedorLayerItem.rotation

        // The configured interactive typeface replaces a missing or Inter font only when it is
        // set; otherwise the layer font is used, or a default FontConfig when that is null.
        val fontConfig = if ((peltedorLayer.font == null || peltedorLayer.font?.family == "Inter") && config.story._interactiveTypeface != null) {
            FontConfig(font = config.story._interactiveTypeface)
        } else {
            peltedorLayer.font
        }

        textView.applyFont(
            fontConfig = fontConfig ?: FontConfig()
        ) {
            // onLayerLoad runs from the applyFont callback, after the font has been applied.
            onLayerLoad.invoke()
        }
    }

    override fun clearViews() {
        animatableTextViews?.forEach {
            // Counter views hold their text in an inner view, so that view's animation is cleared
            // as well as the wrapper's.
            if (peltedorLayerItem.animation?.name == "counter") {
                (it as? AnimatedTextView)?.textView?.clearAnimation()
            }
            it.clearAnimation()
        }

        // All children go, including textContainer; animatableTextViews is set to null so the next
        // animation builds a fresh list.
        removeAllViews()
        animatableTextViews = null
    }

    fun applyBackground(textView: View, animatableTextView: Boolean) {
        // Any background type not listed here leaves the view without background or padding
        // changes.
        when (peltedorLayer.backgroundType) {
            TextBackgroundType.SHARP -> setSharpBackground(textView)
            TextBackgroundType.SOFT -> setSoftBackground(textView)
            TextBackgroundType.ROUND -> setRoundBackground(textView)
            TextBackgroundType.RETRO -> {
                // The padding uses fontSize / 3, while the offset margins use the field margin,
                // fontSize / 8. For example, fontSize 48 gives 16 px padding and a 6 px offset
                // down and right.
                val margin = (fontSize / 3).toInt()
                // The view must already have FrameLayout.LayoutParams, or this cast throws
                // ClassCastException.
                val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = this.margin
                layoutParams.leftMargin = this.margin
                textView.layoutParams = layoutParams
                textView.setPadding(margin, margin, margin, margin)
                // The strip takes the text color and the text view the background color, so the
                // strip shows as an offset edge behind the box.
                retroBackground.setBackgroundColor(peltedorLayer.textColor.value)
                textView.setBackgroundColor(peltedorLayer.backgroundColor.value)

                // The strip is added only once, and only when the caller asks for it; a second
                // call finds it already has a parent.
                if (animatableTextView && retroBackground.parent == null) {
                    // Measured within the layer size so the strip can be sized before the next
                    // layout pass.
                    textView.measure(
                        MeasureSpec.makeMeasureSpec(layerWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(layerHeight, MeasureSpec.AT_MOST)
                    )

                    val retroParams = FrameLayout.LayoutParams::class.java
                        .getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        .newInstance(this.textView.measuredWidth, this.textView.measuredHeight)
                    // The strip sits at the top-left of the container, while the text view is
                    // pushed down and right by its margins.
                    retroParams.gravity = Gravity.TOP or Gravity.LEFT
                    j0_2.c(textContainer, retroBackground, retroParams)

                    // Keeps the text view above the strip that was just added.
                    textView.bringToFront()
                }
            }
            else -> {
                /* NO-OP */
            }
        }
    }

    private fun setSharpBackground(textView: View) {
        // Vertical padding is a third and horizontal padding half the font size; for example,
        // fontSize 48 gives 16 px and 24 px.
        val margin = (fontSize / 3).toInt()
        val horizontalPadding = (fontSize / 2).toInt()
        textView.setPadding(
            horizontalPadding,
            margin,
            horizontalPadding,
            margin
        )
        textView.setBackgroundColor(peltedorLayer.backgroundColor.value)
    }

    private fun setSoftBackground(textView: View) {
        val margin = (fontSize / 3).toInt()
        val horizontalPadding = (fontSize / 2).toInt()
        // The padding is the same as setSharpBackground, but the background comes from u_2.c with
        // the background color and lineHeight / 3; for example, lineHeight 60 gives 20.
        val background = u_2.c(
            this,
            peltedorLayer.backgroundColor.value,
            (lineHeight / 3).toFloat()
        )
        textView.setPadding(
            horizontalPadding,
            margin,
            horizontalPadding,
            margin
        )
        textView.background = background
    }

    private fun setRoundBackground(textView: View) {
        val margin = (fontSize / 3).toInt()
        val horizontalPadding = (fontSize / 2).toInt()
        // Like setSoftBackground, but it passes lineHeight / 2, for example 30 for lineHeight 60.
        val background = u_2.c(
            this,
            peltedorLayer.backgroundColor.value,
            (lineHeight / 2).toFloat()
        )
        textView.setPadding(
            horizontalPadding,
            margin,
            horizontalPadding,
            margin
        )
        textView.background = background
    }
}
