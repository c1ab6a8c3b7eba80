package app.barcode2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import barcodescanner.ScannerSheetState
import designsystem.AppText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/** The scanner's bar: the sheet's title, a back button and a close button. */
@Composable
fun BarcodeScannerTopBar(screenState: ScannerSheetState, onBackSelected: () -> Unit, onCloseSelected: () -> Unit) {
    BarcodeScannerScaffold(
        title = { AppText(stringResource(screenState.titleResId), LocalAppTypography.current.body) },
        navigationIcon = {
            ClickableIcon(
                Modifier.testTag("back_button"), onBackSelected,
                R.drawable.arrow_left_android_m_default, R.string.barcode_scanner_back_btn_content_description
            )
        },
        actions = {
            ClickableIcon(
                Modifier.testTag("close_barcode_scanner"), onCloseSelected,
                R.drawable.cross_m_default, R.string.barcode_scanner_header_close_icon_content_description
            )
        }
    )
}
