/*
 * Calls onDismiss$inlined only when the captured DialogHandle reports that it is not showing. The
 * single argument is ignored, and Unit is returned in both cases.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissOnFailure implements Function1 {
    public final Function0 onDismiss$inlined;
    public final DialogHandle state;

    public DismissOnFailure(final DialogHandle state, final Function0 onDismiss$inlined) {
        this.state = state;
        this.onDismiss$inlined = onDismiss$inlined;
    }

    @Override
    public final Object invoke(final Object o) {
        if (!this.state.isShowing()) {
            this.onDismiss$inlined.invoke();
        }
        return Unit.INSTANCE;
    }
}
