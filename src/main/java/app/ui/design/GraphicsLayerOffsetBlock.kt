/*
 * Picks a whole-number factor from the fractional part of scope.l1(offsetDp). It then sets scope.y
 * to (density.m() + density.l()) times that factor.
 */
package app.ui.design

import f4.o1_2
import kotlin.math.ceil
import kotlin.math.roundToInt
import m2.e1_2

class GraphicsLayerOffsetBlock(
    private val offsetDp: Int,
    private val density: e1_2
) : (o1_2) -> Unit {

    override fun invoke(scope: o1_2) {
        val offsetPx = scope.l1(offsetDp)
        val unitItem = density.l()

        val decimalPart = offsetPx - offsetPx.toInt()

        // For example, 2.25 gives 1/0.25 = 4. A unitItem of 8 divides by 4, so the result rounds
        // up to 3; a unitItem of 6 does not, so the result rounds to 2. Values with no positive
        // fraction, including negative ones, just round.
        val factor = when {
            decimalPart > 0 -> {
                if ((unitItem % (1 / decimalPart).roundToInt()) == 0) {
                    ceil(offsetPx).toInt()
                } else {
                    offsetPx.roundToInt()
                }
            }
            else -> {
                offsetPx.roundToInt()
            }
        }

        scope.y((density.m() + density.l().toFloat()) * factor)
    }
}
