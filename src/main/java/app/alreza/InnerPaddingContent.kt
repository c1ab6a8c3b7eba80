/*
 * Builds the scaffold body lambda: it renders AlreZaContent for the given UI state at full size,
 * inset by the padding the caller supplies.
 */
package app.alreza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.alreza.content.AlreZaContent
import app.alreza.model.AlreZaUiState
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

/**
 * Padding comes before background in the modifier chain, so the palette background fills only the
 * area inside the insets.
 */
internal fun innerPaddingContent(uiState: AlreZaUiState): @Composable (PaddingValues) -> Unit = { innerPadding ->
    AlreZaContent(
        Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(LocalAppColors.current.background, RectangleShape),
        uiState,
    )
}
