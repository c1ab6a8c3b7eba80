/*
 * Hosts a composable that shows a bottom sheet driven by the view model's pdfUrl. Extension
 * helpers on e1_2 are used by PagerSnapCalculator. One unpacks the current offset from r(), and
 * the other decides whether a snap goes in the same direction as the fling.
 */
package snapping

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import d2.w1_2
import m2.e1_2
import org.koin.androidx.compose.koinViewModel
import pdfviewer.PdfViewModel
import app.chip.ModalSheet
import app.theme.ThemeUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSnapFlingDemo(viewModel: PdfViewModel = koinViewModel()) {
    // Collection follows the lifecycle, so pdfUrl only updates while the lifecycle is at least
    // started.
    val pdfUrl by viewModel.pdfUrl.collectAsStateWithLifecycle()
    val controller = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The effect restarts each time pdfUrl changes, and any previous run is cancelled.
    LaunchedEffect(pdfUrl) {
        PdfSheetVisibilityEffect(controller, pdfUrl)
    }
    // The sheet's visibility follows controller.isVisible, and dismissing it calls clearPdfUrl on
    // the view model.
    ModalSheet(
        isVisible = controller.isVisible,
        sheetState = controller,
        color = ThemeUtils.LocalPalette.current.sheetColor(),
        content = {
            TitleContent(pdfUrl, viewModel)
        },
        onDismiss = {
            viewModel.clearPdfUrl()
        },
    )
}

/**
 * r() packs two floats as raw bits. Horizontal reads the high 32 bits and vertical reads the low
 * 32 bits, and Float.fromBits restores the value.
 */
private fun e1_2.getCurrentOffset() = if (n().c() == w1_2.Horizontal) {
    Float.fromBits((r() shr 32).toInt())
} else {
    Float.fromBits((r() and 0xFFFFFFFF).toInt())
}

internal fun e1_2.isSnapTowardsFling(f1: Float): Boolean {
    val shouldSnapForward = n().e()
    // When s() is true, direction comes from velocity, and negative f1 counts as forward.
    // Otherwise it comes from the current offset being above zero.
    val flingForward = if (s()) {
        -f1 > 0f
    } else {
        getCurrentOffset() > 0f
    }
    // Returns true when the fling direction agrees with n().e(): both are forward, or both are
    // not.
    return (flingForward && shouldSnapForward) ||
        (!flingForward && !shouldSnapForward)
}
