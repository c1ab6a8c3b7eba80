/*
 * Lays out a string as themed body text that fills the row's spare width, followed by an icon
 * button; tapping the button passes that same string to onSearch.
 */
package app.search.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography

/**
 * Row with the query text and a trailing icon button that hands the query to [onSearch].
 */
@Composable
internal fun SearchFieldContent(
    query: String,
    onSearch: (String) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Colour and style come from composition locals, so the row follows whatever theme
        // surrounds it.
        val color = LocalThemeColors.current.primaryText
        val style = LocalThemeTypography.current.body
        // weight(1f) gives the text all width the button leaves free, keeping the button at the
        // row's end.
        StyledText(
            query,
            style,
            Modifier.weight(1f),
            color,
        )
        // The icon content is a shared singleton.
        IconButton(
            onClick = { onSearch(query) },
            modifier = Modifier.padding(end = 12.dp),
            content = SearchScreenSingletons.trailingIcon,
        )
    }
}
