/*
 * Supplies a fixed horizontal pixel offset with zero vertical offset, ignoring density, so the
 * value is never scaled.
 */
package app.chip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class ChipOffsetProvider(
    private val offsetPx: Int
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(offsetPx, 0)
    }
}
