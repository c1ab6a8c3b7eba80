/*
 * Button content that draws the shared primary-button lambda through ConditionalContent, gated by
 * enabled.
 */
package app.plp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class PrimaryButtonContent(
    val enabled: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changedBits: Int) {
        // For example, changedBits 16 gives 16 and 17 = 16, so the first argument is false and the
        // group may be skipped.
        if (composer.shouldExecute(changedBits and 17 != 16, changedBits and 1)) {
            ConditionalContent(enabled, null, null, null, null, null,
                ComposableCache.primaryButtonLambda, composer, 1572864, 62)
        } else composer.skipToGroupEnd()
    }
}
