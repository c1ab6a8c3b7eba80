/*
 * Builds a content lambda taking PaddingValues that gives TopAppBarHost the text, that padding
 * alone, the padding plus vertical scrolling on the caller's state, and the click callback.
 */
package app.cms.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun paddedTextLambda(
    text: String,
    scrollState: ScrollState,
    onClick: () -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    TopAppBarHost(
        text,
        Modifier.padding(paddingValues),
        Modifier.padding(paddingValues).verticalScroll(scrollState),
        onClick = onClick,
    )
}
