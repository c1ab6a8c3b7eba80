package pricefilter

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Layout that measures its content with the maximum width enlarged by twice [spacingDp]
// (converted to pixels) and places it shifted left by that amount, so the content
// overhangs both sides of the reported width equally.
class PaddedLayout(
    private val spacingDp: Dp
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Converted inside the measure scope so the current density applies; 8dp at density 2
        // gives 16px.
        val requestedPx = with(scope) { spacingDp.roundToPx() }
        // With 16px of spacing and a 300px maxWidth, content may be up to 332px wide.
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = constraints.maxWidth + 2 * requestedPx
            )
        )
        val renderedHeight = placeable.height
        // Reports the incoming max width rather than the content width, so the extra width
        // overhangs both sides.
        val renderedWidth = constraints.maxWidth
        return scope.layout(renderedWidth, renderedHeight, emptyMap(), PlaceWithOffset(placeable, requestedPx))
    }
}
