package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

/**
 * The product list's sort or filter button: an optional [icon] before [text], in the primary text
 * colour while [isHighlighted] (a sort or filter applied), greyed and inert unless [enabled].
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
) {
    val palette = LocalPalette.current
    val color = if (!enabled) palette.textDisabled else if (isHighlighted) palette.textPrimary else palette.textSecondary
    Row(
        modifier.background(palette.backgroundPrimary).clickable(enabled = enabled, onClick = onClick).padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = iconDescription, tint = color, modifier = Modifier.size(20.dp))
        }
        StyledText(text, LocalSpacing.current.body, color = color)
    }
}
