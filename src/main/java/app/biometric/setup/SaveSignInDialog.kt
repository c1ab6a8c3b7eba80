/*
 * Shows the save-sign-in prompt in an always-visible modal sheet, where dismissing the sheet and
 * tapping not now both call onDismissRequest.
 */
package app.biometric.setup

import androidx.compose.runtime.Composable
import l40.LocaleDataProvider

@Composable
fun SaveSignInDialog(
    onSave: () -> Unit,
    onDismissRequest: () -> Unit,
    isRail: Boolean = app.ui.design.isRailLayout(),
    localeDataProvider: LocaleDataProvider
) {

    app.chip.ModalSheet(true, onDismissRequest, isRail, null) {
        SaveSignInDialogContent(onSave, onDismissRequest)
    }
}
