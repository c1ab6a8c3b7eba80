package app.barcode2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import barcodescanner.ScannerSheetState
import designsystem.components.SecondaryButton
import designsystem.AppText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
fun BarcodeScannerScreenLayout(
    modifier: Modifier,
    onBarcodeScanned: (String) -> Unit,
    toggleState: () -> Unit,
    screenState: ScannerSheetState,
    onBackSelected: () -> Unit,
    onCloseSelected: () -> Unit,
    permissionGranted: Boolean,
    navigateToSettings: () -> Unit
) {
    // The Scaffold hands its inner padding to ScreenBodyContent, so the body starts below the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { BarcodeScannerTopBar(screenState, onBackSelected, onCloseSelected) },
        containerColor = LocalAppColors.current.background,
        content = ScreenBodyContent(
            onBarcodeScanned,
            onCloseSelected,
            permissionGranted,
            navigateToSettings,
            toggleState,
            screenState
        )
    )
}

@Composable
fun BarcodeScannerContent(
    modifier: Modifier,
    onBarcodeScanned: (String) -> Unit,
    onCloseSelected: () -> Unit,
    permissionGranted: Boolean,
    navigateToSettings: () -> Unit,
    toggleState: () -> Unit,
    screenState: ScannerSheetState
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the overlay all the height left after the hint column and the button.
        // Arrangement.Bottom only matters if those leave no room to fill.
        ScanningOverlay(
            modifier = Modifier.weight(1f),
            screenState = screenState,
            onBarcodeScanned = onBarcodeScanned,
            onCloseSelected = onCloseSelected,
            navigateToSettings = navigateToSettings,
            permissionGranted = permissionGranted
        )
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.barcode_scanner_default),
                contentDescription = stringResource(R.string.barcode_scanner_camera_view_scanning_area_content_description)
            )
            AppText(
                text = stringResource(R.string.barcode_scanner_camera_view_message),
                style = LocalAppTypography.current.body,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center
            )
        }
        // The 44dp height is set before the padding, so the padding narrows the button but does
        // not shorten it. The test tag lets UI tests find this button.
        SecondaryButton(
            text = stringResource(R.string.barcode_scanner_manual_entry_sheet_title),
            onClick = { toggleState() },
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("enter_barcode_manually"),
            enabled = true
        )
    }
}
