package app.barcode2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.camera.CameraPreview
import barcodescanner.ScannerSheetState
import designsystem.AppText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

/**
 * The camera area of the scanner sheet: with the camera permission, the camera's preview, whose
 * frames are read for a barcode; without it, the sheet's settings text, which opens the app's
 * settings. The permission is asked for while it is missing.
 */
@Composable
fun ScanningOverlay(
    modifier: Modifier,
    screenState: ScannerSheetState,
    onBarcodeScanned: (String) -> Unit,
    onCloseSelected: () -> Unit,
    navigateToSettings: () -> Unit,
    permissionGranted: Boolean
) {
    BarcodeScannerPermissionHelper(permissionGranted)
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (permissionGranted) {
            CameraPreview(Modifier.fillMaxSize()) { frame ->
                BarcodeFrameDecoder.decode(frame)?.let(onBarcodeScanned)
            }
        } else if (screenState.descriptionResId != 0) {
            AppText(
                text = stringResource(screenState.descriptionResId),
                style = LocalAppTypography.current.body,
                modifier = Modifier.clickable(onClick = navigateToSettings).padding(16.dp).testTag("open_settings"),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}
