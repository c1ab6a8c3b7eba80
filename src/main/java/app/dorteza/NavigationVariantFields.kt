/*
 * Shows one clickable titled row with a divider inside a full-width white column. The row reports
 * the current navigation variant, and clicks go straight to the caller's callback.
 */
package app.dorteza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import search.ui2.TitleRow

/**
 * Row showing the current navigation variant, or "None" when it is missing or blank.
 */
@Composable
fun showNavigationVariant(
    navigationVariant: String?,
    onNavigationVariantClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        horizontalAlignment = Alignment.Start,
    ) {
        // Null, empty and whitespace-only values all show as "None". For example, "  " gives
        // "None", while "A" shows unchanged.
        val subtitle = if (navigationVariant.isNullOrBlank()) "None" else navigationVariant
        TitleRow(
            modifier = Modifier.fillMaxWidth(),
            title = "Navigation Variant",
            subtitle = subtitle,
            showDivider = true,
            onClick = onNavigationVariantClicked,
        )
    }
}
