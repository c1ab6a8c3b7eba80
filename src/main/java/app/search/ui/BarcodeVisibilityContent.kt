package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.buttons.ClickableCard

class BarcodeVisibilityContent(
    private val onClick: () -> Unit,
    private val onDone: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ClickableCard(
            onClick = onClick,
            modifier = Modifier.testTag("BARCODE_SCANNER_ICON"),
            fabricOption = SearchComposables.barcodeScannerContent
        )
        // onDone runs during composition every time this content composes, not when the card is
        // clicked.
        onDone()
    }
}
