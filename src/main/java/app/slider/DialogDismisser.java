/*
 * Wraps DialogController.dismiss as a no-argument function that dismisses the captured dialog on
 * each call and returns Unit.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismisser implements Function0 {
    public final DialogController dialog;

    public DialogDismisser(final DialogController dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
