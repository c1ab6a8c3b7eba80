/*
 * Collects eight string states into one submission object at the moment of invocation, so edits
 * made after construction are included. The submission goes to onSubmit first, and onCancel runs
 * after that.
 */
package app.giftcard.ui;

import kotlin.Unit;
import app.dranoto.GiftCardDetailsSubmissionData;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a {@link GiftCardDetailsSubmissionData} from eight captured form
 * inputs, submits it, then invokes the cancel callback.
 */
public final class FormSubmitAction implements Function0 {
    public final Function1 onSubmit;
    public final Function0 onCancel;
    /**
     * firstInput through eighthInput match in1 through in8 and, in the same order, the constructor
     * positions of GiftCardDetailsSubmissionData.
     */
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;
    public final MutableState fourthInput;
    public final MutableState fifthInput;
    public final MutableState sixthInput;
    public final MutableState seventhInput;
    public final MutableState eighthInput;

    public FormSubmitAction(Function1 onSubmit, Function0 onCancel,
                     MutableState in1, MutableState in2, MutableState in3, MutableState in4,
                     MutableState in5, MutableState in6, MutableState in7, MutableState in8) {
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        firstInput = in1;
        secondInput = in2;
        thirdInput = in3;
        fourthInput = in4;
        fifthInput = in5;
        sixthInput = in6;
        seventhInput = in7;
        eighthInput = in8;
    }

    @Override
    public final Object invoke() {
        // Each value is cast to String, so null passes through into the submission. A non-String
        // value throws ClassCastException before anything is submitted.
        GiftCardDetailsSubmissionData submission = new GiftCardDetailsSubmissionData(
                (String) firstInput.getValue(), (String) secondInput.getValue(),
                (String) thirdInput.getValue(), (String) fourthInput.getValue(),
                (String) fifthInput.getValue(), (String) sixthInput.getValue(),
                (String) seventhInput.getValue(), (String) eighthInput.getValue());
        onSubmit.invoke(submission);
        // Runs only after onSubmit returns; if onSubmit throws, onCancel is not invoked.
        onCancel.invoke();
        return Unit.INSTANCE;
    }
}
