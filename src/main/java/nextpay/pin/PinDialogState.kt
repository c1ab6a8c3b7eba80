/*
 * Models whether a PIN dialog is hidden or shown, and when shown, its type, button text and
 * callbacks.
 */
package nextpay.pin

import nextpaypin.PinDialogType as SensorEventData

sealed class PinDialogState {
    data object Hidden : PinDialogState()
    data class Visible(
        val visibilityType: SensorEventData,
        val onConfirm: () -> Unit,
        val dismissButtonText: String? = null,
        val onDismiss: () -> Unit = {}
    ) : PinDialogState()
}
