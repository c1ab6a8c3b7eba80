/*
 * Chooses string-resource texts for a NextPay PIN dialog and shows them in an AppDialog through
 * DialogContent. The setup texts are loaded first as defaults, and the when block then replaces
 * some of them for certain PinDialogType values. Both button results go through onResult, and so
 * does the callback passed to AppDialog.
 */
package app.nextpay.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dialogdefaults.rememberDismissOnClickOutside
import dialogs.AppDialog
import nextpaypin.PinDialogType
import uk.co.welnevio.android.R

@Composable
fun showStatusDialog(
    type: PinDialogType? = null,
    visible: Boolean = true,
    onDismissRequest: () -> Unit,
    onResponse: () -> Unit,
    dismissOnClickOutside: Boolean = rememberDismissOnClickOutside(),
) {
    // Turns DialogContent's Boolean into the caller's callbacks: the primary button gives true and
    // calls onResponse, and the secondary button gives false and calls onDismissRequest.
    val onResult: (Boolean) -> Unit = { accepted ->
        if (accepted) onResponse() else onDismissRequest()
    }

    val titleRes = stringResource(id = R.string.nextpay_setup_dialog_title)
    val messageRes = stringResource(
        id = R.string.nextpay_setup_dialog_message
    )
    val continueRes = stringResource(id = R.string.nextpay_dialog_continue_button)
    val notNowRes = stringResource(id = R.string.nextpay_setup_dialog_not_now_button)
    var dialogTitle: String = titleRes
    var dialogMessage: String = messageRes
    var confirmButtonText: String = continueRes
    var cancelButtonText: String? = notNowRes

    // A null type, which is the default, matches neither case. It reaches the empty else branch
    // and keeps all four setup texts.
    when (type) {
        PinDialogType.ForgotPin -> {
            dialogTitle = stringResource(id = R.string.nextpay_forgotten_pin_dialog_title)
            dialogMessage = stringResource(
                id = R.string.nextpay_forgotten_pin_dialog_message
            )
            confirmButtonText = stringResource(id = R.string.nextpay_sign_in_text)
            cancelButtonText = stringResource(id = R.string.nextpay_cancel_button_text)
        }

        // For an expired PIN the setup continue label stays. Setting cancelButtonText to null
        // removes the secondary button, so onResponse is the only choice the buttons offer.
        PinDialogType.ExpiredPin -> {
            dialogTitle = stringResource(id = R.string.nextpay_pix_expired_title_text)
            dialogMessage = stringResource(id = R.string.nextpay_pix_expired_body)
            cancelButtonText = null
        }

        else -> {

        }
    }

    // Passed as AppDialog's second argument. It reports false, so it always ends in
    // onDismissRequest.
    val response: () -> Unit = { onResult(false) }

    AppDialog(
        visible,
        response,
        dismissOnClickOutside,
        null,
        { DialogContent(
            title = dialogTitle,
            message = dialogMessage,
            continueButton = confirmButtonText,
            notNowButton = cancelButtonText,
            onResult = onResult,
        )() }
    )
}
