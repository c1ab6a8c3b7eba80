/*
 * A composable function object that holds the dialog texts and one (Boolean) -> Unit callback, and
 * draws showNextPayDialog when invoked. The primary button reports true and the secondary button
 * reports false.
 */
package app.nextpay.ui

import androidx.compose.runtime.Composable

internal class DialogContent(
    private val title: String,
    private val message: String,
    private val continueButton: String,
    private val notNowButton: String?,
    private val onResult: (Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showNextPayDialog(
            title = title,
            body = message,
            primaryButtonText = continueButton,
            secondaryButtonText = notNowButton,
            onEnable = { onResult(true) },
            onCancel = { onResult(false) },
        )
    }
}
