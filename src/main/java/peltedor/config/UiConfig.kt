package peltedor.config

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import textstyle.PresetColor

/**
 * Values are read from the builder once, so later setter calls on the builder do not change an
 * existing config.
 */
open class UiConfig internal constructor(builder: Builder<*>) {

    internal var titleTypeface: Typeface = builder.titleTypeface
    internal var titleTextSize: Pair<Int, Int> = builder.titleTextSize
    /**
     * Null is kept so interactiveTypeface can fall back to Typeface.DEFAULT.
     */
    internal var _interactiveTypeface: Typeface? = builder.interactiveTypeface
    internal var progressBarColor: List<Int> = builder.progressBarColor
    internal var isTitleVisible: Boolean = builder.isTitleVisible
    internal var isCloseButtonVisible: Boolean = builder.isCloseButtonVisible
    internal var closeButtonIcon: Drawable? = builder.closeButtonIcon
    internal var shareButtonIcon: Drawable? = builder.shareButtonIcon

    // Falls back to the default typeface when none is set
    internal val interactiveTypeface: Typeface
        get() = _interactiveTypeface ?: Typeface.DEFAULT

    /**
     * The self-type T lets subclass setters chain. The unchecked "this as T" holds only if each
     * subclass passes itself as T.
     */
    internal open class Builder<T : Builder<T>> {
        internal var titleTypeface = Typeface.DEFAULT_BOLD
        /**
         * The first value is a TypedValue unit and the second is the size, so the default is 14dp.
         */
        internal var titleTextSize: Pair<Int, Int> = Pair(TypedValue.COMPLEX_UNIT_DIP, 14)
        internal var interactiveTypeface: Typeface? = null

        /**
         * The defaults are parsed when the builder is created, and Color.parseColor throws
         * IllegalArgumentException on a malformed string.
         */
        internal var progressBarColor: List<Int> =
            listOf(PresetColor.COLOR_FFFFFF, PresetColor.COLOR_64FFFFFF).map {
                Color.parseColor(it.value)
            }
        internal var isTitleVisible: Boolean = true
        internal var isCloseButtonVisible: Boolean = true


        internal var closeButtonIcon: Drawable? = null

        internal var shareButtonIcon: Drawable? = null

        /**
         * Sets default [Typeface] of interactive components in the Story.
         */
        fun setInteractiveTypeface(interactiveTypeface: Typeface?): T {
            this.interactiveTypeface = interactiveTypeface
            return this as T
        }

        /**
         * Sets [Typeface] of Story title.
         */
        fun setTitleTypeface(typeface: Typeface): T {
            this.titleTypeface = typeface
            return this as T
        }

        /**
         * Sets font size of Story title.
         * @param typeSizePair Pair of font size with unit.
         *
         * Sample #1
         *  setTitleTextSize(Pair(TypedValue.COMPLEX_UNIT_SP, 14)) to set 14sp font size.
         *
         * Sample #2
         *  setTitleTextSize(Pair(TypedValue.COMPLEX_UNIT_PX, 12)) to set 12px font size.
         */
        fun setTitleTextSize(typeSizePair: Pair<Int, Int>): T {
            this.titleTextSize = typeSizePair
            return this as T
        }

        /**
         * Sets colors of progress bar.
         */
        fun setProgressBarColor(colors: List<Int>): T {
            // The list is stored as given, and an empty list is not rejected.
            this.progressBarColor = colors
            return this as T
        }

        /**
         * Sets visibility of title.
         */
        fun setTitleVisibility(isTitleVisible: Boolean): T {
            this.isTitleVisible = isTitleVisible
            return this as T
        }

        /**
         * Sets visibility of close button.
         */
        fun setCloseButtonVisibility(isCloseButtonVisible: Boolean): T {
            this.isCloseButtonVisible = isCloseButtonVisible
            return this as T
        }


        /**
         * Sets close button icon.
         */
        fun setCloseButtonIcon(closeButtonIcon: Drawable?): T {
            this.closeButtonIcon = closeButtonIcon
            return this as T
        }

        /**
         * Sets share button icon.
         */
        fun setShareButtonIcon(shareButtonIcon: Drawable?): T {
            this.shareButtonIcon = shareButtonIcon
            return this as T
        }

        // The base builder has nothing to build
        open fun build(): UiConfig {
            // Every concrete builder must override build, because the base version always throws.
            throw NullPointerException()
        }
    }
}
