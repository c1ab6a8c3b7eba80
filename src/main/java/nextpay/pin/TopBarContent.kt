/*
 * Renders an icon button inside a row that calls onBack when pressed, with
 * PinScreenComposables.pinScreenBody as its content.
 */
package nextpay.pin

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class TopBarContent(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun RowScope.invoke() {
        // One remembered interaction source is shared by the modifier and the button, so both see
        // the same presses.
        val interactionSource = remember { MutableInteractionSource() }
        val indicationModifier = Modifier
            .indication(
                interactionSource,
                null
            )

        IconButton(
            onClick = remember(onBack) { { onBack() } },
            modifier = indicationModifier,
            interactionSource = interactionSource,
            content = PinScreenComposables.pinScreenBody
        )
    }
}
