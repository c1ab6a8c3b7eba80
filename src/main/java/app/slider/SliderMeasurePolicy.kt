/*
 * Lays out a range slider from three children found by layout id: a start thumb, an end thumb and
 * a track between them. Both thumbs are measured first, so the track can be measured with its
 * width narrowed by half their combined width. The measured total width is written back into the
 * shared SliderState, which also receives the pixel bounds and raw thumb offsets when not
 * dragging. Thumb x positions come from the state's start and end fractions scaled to the track
 * width, and every child is centered vertically.
 */
package app.slider

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SliderMeasurePolicy(private val state: SliderState) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val activeRangeEnd = state.activeRangeEnd
        val activeRangeStart = state.activeRangeStart
        val totalWidth = state.totalWidth
        val tickFractions = state.tickFractions

        // first throws if no child carries the matching layout id, so all three children must be
        // present.
        val startThumbPlaceable =
            measurables.first { it.layoutId == SliderComponents.STARTTHUMB }.measure(constraints)
        val endThumbPlaceable =
            measurables.first { it.layoutId == SliderComponents.ENDTHUMB }.measure(constraints)

        // Narrowing by half of both thumb widths leaves half a thumb of room on each side of the
        // track, and minHeight 0 lets the track be thinner than the thumbs.
        val trackPlaceable = measurables.first { it.layoutId == SliderComponents.TRACK }.measure(
            constraints.offset(
                horizontal = -(startThumbPlaceable.width + endThumbPlaceable.width) / 2
            ).copy(minHeight = 0)
        )

        val widthWithPadding =
            trackPlaceable.width + (startThumbPlaceable.width + endThumbPlaceable.width) / 2
        val heightWithPadding =
            maxOf(trackPlaceable.height, startThumbPlaceable.height, endThumbPlaceable.height)

        totalWidth.intValue = widthWithPadding

        // Example: total width 300 with two 20px thumbs gives maxThumbOffset 290 and
        // minThumbOffset 10, the thumb centers at the extremes.
        val maxThumbOffset = max(totalWidth.intValue - state.endThumbWidth.floatValue / 2, 0f)
        val minThumbOffset = min(state.startThumbWidth.floatValue / 2, maxThumbOffset)

        // Offsets are recomputed only while no drag is in progress, so layout leaves drag-driven
        // offsets alone.
        if ((!state.isDragging.value) && (state.minPx.floatValue != minThumbOffset || state.maxPx.floatValue != maxThumbOffset
                    || activeRangeStart.floatValue != activeRangeEnd.floatValue)
        ) {
            state.minPx.floatValue = minThumbOffset
            state.maxPx.floatValue = maxThumbOffset

            state.rawOffsetStart.floatValue =
                state.scaleToOffset(
                    state.minPx.floatValue,
                    state.maxPx.floatValue,
                    activeRangeStart.floatValue
                )
            state.rawOffsetEnd.floatValue =
                state.scaleToOffset(
                    state.minPx.floatValue,
                    state.maxPx.floatValue,
                    activeRangeEnd.floatValue
                )
        }

        val startThumbFactor = state.startFraction()
        // Result is not used
        startThumbFactor == tickFractions.firstOrNull() || startThumbFactor == tickFractions.lastOrNull()
        val endThumbFactor = state.endFraction()
        // Result is not used
        endThumbFactor == tickFractions.firstOrNull() || endThumbFactor == tickFractions.lastOrNull()

        val trackX = startThumbPlaceable.width / 2
        trackPlaceable[SliderAlignment.line]

        val startThumbX =
            (((trackPlaceable.width.toFloat()) * startThumbFactor)).roundToInt()

        // When the thumbs differ in width this shifts the end thumb by half the difference; equal
        // widths give 0.
        val startThumbPadding = (startThumbPlaceable.width - endThumbPlaceable.width) / 2

        val endThumbX =
            (((trackPlaceable.width.toFloat()) * endThumbFactor) + startThumbPadding.toFloat()).roundToInt()

        val trackY = ((heightWithPadding - trackPlaceable.height) / 2)
        val startThumbY = (heightWithPadding - startThumbPlaceable.height) / 2
        val endThumbY = (heightWithPadding - endThumbPlaceable.height) / 2


        return layout(widthWithPadding, heightWithPadding) {
            trackPlaceable.placeRelative(trackX, trackY)
            startThumbPlaceable.placeRelative(startThumbX, startThumbY)
            endThumbPlaceable.placeRelative(endThumbX, endThumbY)
        }
    }
}
