/*
 * Builds a no-argument callback that reads two Compose states at the moment it runs and passes
 * both strings to onSubmit.
 */
package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftCardSubmitAction implements Function0 {
    public final Function2 onSubmit;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState bodyState;

    public GiftCardSubmitAction(Function2 onSubmit, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState bodyState) {
        this.onSubmit = onSubmit;
        this.titleState = titleState;
        this.bodyState = bodyState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values are read on each invoke rather than at construction, so the latest text is
        // submitted; both states must hold Strings or the casts throw.
        String title = (String) this.titleState.getValue();
        String body = (String) this.bodyState.getValue();
        this.onSubmit.invoke(title, body);
        return Unit.INSTANCE;
    }
}
