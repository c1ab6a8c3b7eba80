/*
 * Models which barcode scanner sheet is shown. Each sheet carries a title resource and a
 * description resource chosen by whether it counts as manual entry. FeatureUnavailableSheet reuses
 * the camera title but counts as manual entry.
 */
package barcodescanner

import androidx.annotation.StringRes
import app.appcontrol.AppControlState
import uk.co.welnevio.android.R

sealed class ScannerSheetState(
    @field:StringRes @param:StringRes val titleResId: Int,
    isManualEntry: Boolean
) {
    /**
     * 0 stands for no description, which the manual entry and unavailable sheets both get.
     */
    @field:StringRes val descriptionResId: Int = if (isManualEntry) {
        0
    } else {
        R.string.barcode_scanner_enable_permission_in_settings_text
    }

    /**
     * Each sheet is a data object, so this reads isRightToLeft once, when that object is first
     * initialised.
     */
    val isEnabled = AppControlState.language.value.isRightToLeft

    /** Shows the camera barcode scanner sheet. */
    data object CameraScannerSheet : ScannerSheetState(
        titleResId = R.string.barcode_scanner_camera_scanner_sheet_title,
        isManualEntry = false
    )

    /** Shows the manual barcode entry sheet. */
    data object ManualEntrySheet : ScannerSheetState(
        titleResId = R.string.barcode_scanner_manual_entry_sheet_title,
        isManualEntry = true
    )

    /** The camera scanner is unavailable. */
    data object FeatureUnavailableSheet : ScannerSheetState(
        titleResId = R.string.barcode_scanner_camera_scanner_sheet_title,
        isManualEntry = true
    )
}
