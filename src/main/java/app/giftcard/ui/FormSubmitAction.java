package app.giftcard.ui;

import kotlin.Unit;
import app.dranoto.GiftCardDetailsSubmissionData;
import k3.MutableState2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a {@link GiftCardDetailsSubmissionData} from eight captured form
 * inputs, submits it, then invokes the cancel callback.
 */
public final class FormSubmitAction implements Function0 {
    public final Function1 onSubmit;
    public final Function0 onCancel;
    public final MutableState2 firstInput;
    public final MutableState2 secondInput;
    public final MutableState2 thirdInput;
    public final MutableState2 fourthInput;
    public final MutableState2 fifthInput;
    public final MutableState2 sixthInput;
    public final MutableState2 seventhInput;
    public final MutableState2 eighthInput;

    /**
     * in1 to in8 land in firstInput to eighthInput in order. Swapping arguments compiles but
     * reorders the submitted fields.
     */
    public FormSubmitAction(Function1 onSubmit, Function0 onCancel,
                     MutableState2 in1, MutableState2 in2, MutableState2 in3, MutableState2 in4,
                     MutableState2 in5, MutableState2 in6, MutableState2 in7, MutableState2 in8) {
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
        // Inputs are read in field order. Each state must hold a String or null, or the cast
        // throws.
        GiftCardDetailsSubmissionData submission = new GiftCardDetailsSubmissionData(
                (String) firstInput.getValue(), (String) secondInput.getValue(),
                (String) thirdInput.getValue(), (String) fourthInput.getValue(),
                (String) fifthInput.getValue(), (String) sixthInput.getValue(),
                (String) seventhInput.getValue(), (String) eighthInput.getValue());
        onSubmit.invoke(submission);
        // onCancel runs only after onSubmit returns. If onSubmit throws, onCancel is skipped.
        onCancel.invoke();
        return Unit.INSTANCE;
    }
}
