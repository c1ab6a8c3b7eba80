package nextpay.pin

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b2.v1_2
import app.cyvotra.ToggleOrInvokeAction
import app.slider.n9_2

public class PinTopBarLambda(
    val onBack: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        topAppBarScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            var rememberedSource = composer.rememberedValue()
            // Composer.Empty means nothing is remembered in this slot yet. Creating the source
            // only then keeps one instance across recompositions, so the modifier and the button
            // share it.
            if (rememberedSource === Composer.Empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            val interactionSource = rememberedSource as MutableInteractionSource
            val modifier = v1_2.a(Modifier, interactionSource, null)

            // The click action is recreated whenever onBack changes
            val onBackChanged = composer.changed(onBack)
            var rememberedOnClick = composer.rememberedValue()
            // The action is rebuilt only on first composition or when onBack changes. A stale
            // callback is never invoked, and no new action is made per recomposition.
            if (onBackChanged || rememberedOnClick === Composer.Empty) {
                rememberedOnClick = ToggleOrInvokeAction(onBack, 1)
                composer.updateRememberedValue(rememberedOnClick)
            }
            n9_2.a(
                rememberedOnClick as () -> Unit,
                modifier,
                false,
                null,
                interactionSource,
                null,
                PinTopBarComposables.actionContent,
                composer,
                1597440,
                44
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
