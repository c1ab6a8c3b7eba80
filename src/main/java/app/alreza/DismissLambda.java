/*
 * Dismiss callback that records a close event with the flag true on the view model's analytics and
 * then runs onDismiss. Because tracking comes first, the event is recorded even if onDismiss
 * throws.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final AlreZaViewModel $viewModel;
    public final Function0 $onDismiss;

    public DismissLambda(AlreZaViewModel alreZaViewModel, Function0 onDismiss) {
        this.$viewModel = alreZaViewModel;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.analytics.trackClosed(true);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
