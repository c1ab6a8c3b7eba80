/*
 * Gathers the email, name, delivery date, message and time held in the captured states into one
 * DranoToDetailsSubmissionData, passes it to onSubmit, then runs onSuccess. Each run reads the
 * states afresh, so edits made after construction are included.
 */
package app.giftcard.ui;

import app.dranoto.DranoToDetailsSubmissionData;
import k3.x1_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitVoucherAction implements Function0 {
    public final MutableState deliveryDateState;
    public final MutableState messageState;
    public final MutableState recipientEmailState;
    public final MutableState recipientNameState;
    public final Function1 onSubmit;
    public final Function0 onSuccess;
    public final x1_2 timeMillisState;

    public SubmitVoucherAction(Function1<? super DranoToDetailsSubmissionData, Unit> onSubmit, Function0<Unit> onSuccess, MutableState recipientEmailState, MutableState recipientNameState, MutableState deliveryDateState, MutableState messageState, x1_2 timeMillisState) {
        this.onSubmit = onSubmit;
        this.onSuccess = onSuccess;
        this.recipientEmailState = recipientEmailState;
        this.recipientNameState = recipientNameState;
        this.deliveryDateState = deliveryDateState;
        this.messageState = messageState;
        this.timeMillisState = timeMillisState;
    }

    @Override
    public final Object invoke() {
        // Each state must hold a String or null, or the cast throws.
        String email = (String) this.recipientEmailState.getValue();
        String name = (String) this.recipientNameState.getValue();
        String deliveryDate = (String) this.deliveryDateState.getValue();
        String message = (String) this.messageState.getValue();
        long timeMillis = this.timeMillisState.k();
        // The constructor order is name, date, message, email, time, which differs from the read
        // order above.
        DranoToDetailsSubmissionData submission = new DranoToDetailsSubmissionData(name, deliveryDate, message, email, timeMillis);
        this.onSubmit.invoke(submission);
        // onSuccess runs only after onSubmit returns; if onSubmit throws, onSuccess is skipped.
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
