package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

/**
 * The content with a sheet over its bottom edge. The sheet is whatever [sizeSheet] draws: while it
 * draws nothing the content is all there is; while it shows, a scrim in [scrimColor] covers the
 * content, and a tap on it calls [hideSheet], as does the hide callback that the sheet gets.
 */
@Composable
fun SheetLayout(
    modifier: Modifier = Modifier,
    hideSheet: () -> Unit,
    sizeSheet: @Composable (hide: () -> Unit) -> Unit,
    scrimColor: Color,
    content: @Composable () -> Unit,
) {
    var sheetHeight by remember { mutableIntStateOf(0) }
    Box(modifier.fillMaxSize()) {
        content()
        if (sheetHeight > 0) {
            Box(Modifier.fillMaxSize().background(scrimColor).clickable(onClick = hideSheet))
        }
        Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().onSizeChanged { sheetHeight = it.height }) {
            sizeSheet(hideSheet)
        }
    }
}
