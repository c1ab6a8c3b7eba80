// Stand-in for the stories SDK's (Peltedor) story group styling: the roundel size and the title's
// look that the app sets, kept as given (the SDK core that draws the bar is not in the tree).
package com.fentavio.peltedor.config.styling.group

import android.graphics.Typeface
import com.fentavio.peltedor.StoryGroupSize

class PeltedorStoryGroupStyling(
    val size: StoryGroupSize,
    val iconWidth: Int?,
    val iconHeight: Int?,
    val iconCornerRadius: Int?,
    val titleVisible: Boolean,
    val titleMaxLineCount: Int?,
    val titleTypeface: Typeface?,
    val titleTextSize: Pair<Int, Int>?,
    val titleNotSeenColor: Int?,
    val titleSeenColor: Int?,
) {
    class Builder {
        private var size = StoryGroupSize.Large
        private var iconWidth: Int? = null
        private var iconHeight: Int? = null
        private var iconCornerRadius: Int? = null
        private var titleVisible = true
        private var titleMaxLineCount: Int? = null
        private var titleTypeface: Typeface? = null
        private var titleTextSize: Pair<Int, Int>? = null
        private var titleNotSeenColor: Int? = null
        private var titleSeenColor: Int? = null

        fun setSize(size: StoryGroupSize) = apply { this.size = size }
        fun setIconWidth(width: Int) = apply { iconWidth = width }
        fun setIconHeight(height: Int) = apply { iconHeight = height }
        fun setIconCornerRadius(radius: Int) = apply { iconCornerRadius = radius }
        fun setTitleVisibility(visible: Boolean) = apply { titleVisible = visible }
        fun setTitleMaxLineCount(count: Int) = apply { titleMaxLineCount = count }
        fun setTitleTypeface(typeface: Typeface?) = apply { titleTypeface = typeface }
        fun setTitleTextSize(size: Pair<Int, Int>) = apply { titleTextSize = size }
        fun setTitleNotSeenColor(color: Int) = apply { titleNotSeenColor = color }
        fun setTitleSeenColor(color: Int) = apply { titleSeenColor = color }
        fun build() = PeltedorStoryGroupStyling(
            size, iconWidth, iconHeight, iconCornerRadius, titleVisible, titleMaxLineCount,
            titleTypeface, titleTextSize, titleNotSeenColor, titleSeenColor,
        )
    }
}
