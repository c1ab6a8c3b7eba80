package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ButtonContentLambda(
    val content: ComposableLambda
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        var changed = flags
        // When the scope's change bits are unset, the composer fills them in: 4 means changed and
        // 2 means unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Runs the content unless recomposition may skip it.
        if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
            // Only the scope's bits, masked by 14, pass on to the content.
            content.invoke(scope, composer, changed and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
