/*
 * Draws the navigation slot of the top bar. Unless hideNavIcon is set, it shows an icon button
 * with the shared back icon that calls onBackPress, using an interaction source remembered across
 * recompositions. Each branch opens its own replace group, so toggling hideNavIcon swaps the
 * group's contents instead of mixing the two branches' slots.
 */
package countryselector

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import buttons.AppIconButton
import material.ButtonTokens
import material.ButtonVariant

class TopBarContent(
    private val onBackPress: () -> Unit,
    private val hideNavIcon: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Masked bits equal to 16 mean nothing changed, so the body may be skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (!hideNavIcon) {
                composer.startReplaceGroup(-484104650)
                var remembered = composer.rememberedValue()
                // The interaction source is created once on first composition and reused
                // afterwards, so press state survives recomposition.
                if (remembered == Composer.Empty) {
                    remembered = MutableInteractionSource()
                    composer.updateRememberedValue(remembered)
                }
                val interactionSource = remembered as MutableInteractionSource
                val tokens = ButtonTokens.standard
                val variant = ButtonVariant.Standard
                AppIconButton(
                    onBackPress, variant, false, 0L, 0L, 0L, 0L, null, interactionSource,
                    CountrySelectorComposables.iconLambda, composer, 905969712, 252,
                )
                composer.endReplaceGroup()
            } else {
                // The empty group still marks this branch, so the composer can tell the two
                // branches apart.
                composer.startReplaceGroup(-483546309)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
