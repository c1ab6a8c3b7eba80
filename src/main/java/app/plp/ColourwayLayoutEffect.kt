package app.plp

import kotlin.math.roundToInt

suspend fun colourwayLayoutEffect(
    holder: b2.h3_2,
    state: androidx.compose.foundation.pager.PagerState,
    rangeWidth: Float,
    count: Int,
) {
    // With zero, scrollFraction would be zero, so the effect returns without moving the holder.
    if (holder.e.q() == 0) {
        return
    }
    // Example: q 200, rangeWidth 100, count 4 gives scrollFraction 2, thumbWidthFraction 2 and
    // offsetFactor 50.5.
    val scrollFraction = holder.e.q() / rangeWidth
    val thumbWidthFraction = count / scrollFraction
    val offsetFactor = rangeWidth * 1.01f / thumbWidthFraction
    try {
        // roundToInt throws IllegalArgumentException for NaN, which sends control to the catch.
        val thumbOffsetPx = (state.currentPage * offsetFactor).roundToInt()
        b2.h3_2.f(holder, thumbOffsetPx)
    } catch (e: IllegalArgumentException) {
        // Falls back to the start when the offset cannot be computed or applied.
        b2.h3_2.f(holder, 0)
    }
}
