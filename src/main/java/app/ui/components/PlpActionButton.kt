package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The product list's sort or filter button: the design system's [IconButton], with its badge dot
 * while [isHighlighted] (a sort or filter applied), greyed and inert unless [enabled].
 */
@Composable
fun PlpActionButton(
    modifier: Modifier,
    icon: Int?,
    iconDescription: String,
    text: String,
    onClick: () -> Unit,
    isHighlighted: Boolean,
    enabled: Boolean,
) = IconButton(modifier, icon, iconDescription, text, onClick, isHighlighted, enabled)
