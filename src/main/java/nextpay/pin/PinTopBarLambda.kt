/*
 * Draws the top bar's icon button, whose click runs the back action through ToggleOrInvokeAction.
 * One remembered interaction source is shared by the modifier from v1_2.a and the button.
 */
package nextpay.pin

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import b2.v1_2
import app.cyvotra.ToggleOrInvokeAction

public class PinTopBarLambda(
    val onBack: () -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(topAppBarScope: RowScope) {
        // One interaction source across recompositions, so the modifier and the button share it.
        val interactionSource = remember { MutableInteractionSource() }
        val modifier = v1_2.a(Modifier, interactionSource, null)

        // Keyed on onBack, so a new callback creates a new wrapper instead of keeping a stale one.
        val onClick = remember(onBack) { ToggleOrInvokeAction(onBack, 1) }
        IconButton(
            onClick as () -> Unit,
            modifier,
            interactionSource = interactionSource,
            content = PinTopBarComposables.actionContent,
        )
    }
}
