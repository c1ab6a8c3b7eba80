/*
 * Puts one close icon button into a top bar row; each tap calls onBackClick.
 */
package app.nextpay.card

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
public fun RowScope.CardTopBarContent(
    onBackClick: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions, and the button and the
    // indication modifier share it.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    IconButton(
        onClick = { onBackClick() },
        modifier = Modifier.indication(mutableInteractionSource, indication = null),
        interactionSource = mutableInteractionSource,
    ) {
        // With a null content description, accessibility services get no label for this button.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
