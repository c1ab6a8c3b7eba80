package app.chip;

import app.slider.qi_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Dismisses the captured state or invokes the captured action, depending on the intent.
public final class SwitchDispatchLambda implements Function0 {

    // 0 dismisses the captured state; any other value invokes the captured action.
    public final int intent;
    /**
     * Must be a qi_2 when intent is 0 and a Function0 otherwise; any other pairing throws
     * ClassCastException on invoke.
     */
    public final Object observer;

    public SwitchDispatchLambda(Object observer, int intent) {
        this.intent = intent;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // intent is fixed at construction, so each instance always takes the same branch.
        switch (intent) {
            case 0:
                qi_2 releasable = (qi_2) observer;
                releasable.dismiss();
                break;
            default:
                Function0 handler = (Function0) observer;
                handler.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
