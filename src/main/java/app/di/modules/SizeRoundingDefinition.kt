/*
 * Kind 0 builds the ProductReviewMapper from PathBuilder. Any other kind returns a rounded
 * position computed from a size and a LayoutDirection.
 */
package app.di.modules

import app.evvoro.api.PathBuilder
import jalnelia.ProductReviewMapper

class SizeRoundingDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                return ProductReviewMapper(scope.get(PathBuilder::class, null, null) as PathBuilder)
            }
            else -> {
                // When the direction is not Ltr the factor is -1.0f * -1 = 1, which gives
                // (1+1)*(size/2). For Ltr the factor is -1, which gives 0. With size 100: Ltr
                // returns 0 and Rtl returns 100. An odd size such as 7 gives 2*3.5 = 7 for Rtl.
                val intValue = p1 as Int
                // Start-aligned position within the given size, mirrored for non-Ltr directions
                return Math.round((1 + (if (p2 as androidx.compose.ui.unit.LayoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (intValue / 2.0f))
            }
        }
    }
}
