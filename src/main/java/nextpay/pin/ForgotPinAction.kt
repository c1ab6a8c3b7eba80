/*
 * Invoking the action sets the view model's dialog state to a visible forgot-PIN dialog whose
 * confirm and dismiss handlers both hold that view model.
 */
package nextpay.pin

import actions.ForgotPinConfirm
import callbacks.ForgotPinDismiss

// Shows the forgot-PIN dialog
public class ForgotPinAction(private val viewModel: PinViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.dialogState.value = PinDialogState.Visible(
            SensorEventData.ForgotPin,
            ForgotPinConfirm(viewModel, 1),
            null,
            ForgotPinDismiss(viewModel, 2)
        )
    }
}
