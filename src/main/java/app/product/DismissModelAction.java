/*
 * Runs a one-argument callback with a stored ReviewFilter, then sets a shared MutableState to
 * false, in that order.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import reviews.ReviewFilter;
import androidx.compose.runtime.MutableState;

// Forwards the model to the callback, then clears the dismiss state
public final class DismissModelAction implements Function0 {
    public final Function1 onAction;
    public final ReviewFilter model;
    public final MutableState dismissState;

    public DismissModelAction(ReviewFilter model, MutableState dismissState, Function1 onAction) {
        this.onAction = onAction;
        this.model = model;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // The callback runs before the state changes, so it still sees dismissState at its earlier
        // value; if it throws, the state is left unchanged.
        onAction.invoke(model);
        Boolean dismissed = Boolean.FALSE;
        dismissState.setValue(dismissed);
        return Unit.INSTANCE;
    }
}
