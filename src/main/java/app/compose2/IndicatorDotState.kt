/*
 * Per-dot indicator data: page position, selection, small size and video flag.
 */
package app.compose2

data class IndicatorDotState(
    val index: Int,
    val isSelected: Boolean,
    val isSmall: Boolean,
    val isVideoItem: Boolean,
)
