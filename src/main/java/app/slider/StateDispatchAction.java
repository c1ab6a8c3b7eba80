/*
 * A no-argument callback that acts on the ordinal of the host's current SliderPhase. Ordinal 1
 * calls onClose directly. Ordinal 2 launches a SliderAnimateJob, and every other ordinal launches
 * a SliderSettleJob; both jobs run on the captured task scope.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateDispatchAction implements Function0 {
    public final SliderHost host;
    public final Function0 onClose;
    public final t00.TaskScope scope;

    public StateDispatchAction(SliderHost host, t00.TaskScope scope, Function0 onClose) {
        this.host = host;
        this.onClose = onClose;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        SliderPhase currentState = this.host.currentPhase();
        int ordinal = currentState.ordinal();
        // The branches follow the declaration order of SliderPhase, so reordering its constants
        // changes which action runs.
        if (ordinal == 1) {
            this.onClose.invoke();
            Unit unit = Unit.INSTANCE;
        } else if (ordinal == 2) {
            t00.TaskScope scope = this.scope;
            t00.CoroutineLauncher.launch(scope, null, null, new SliderAnimateJob(this.host, null), 3);
            return Unit.INSTANCE;
        } else {
            t00.TaskScope scope = this.scope;
            t00.CoroutineLauncher.launch(scope, null, null, new SliderSettleJob(this.host, null), 3);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
