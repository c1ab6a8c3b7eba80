/*
 * Callback selected by variant. Variant 0 returns the caption of the HeroNavUiState held in a
 * MutableState, 1 stops a TimerHolder's timer, 2 runs a Function0, and any other value pops the
 * NavController back stack and returns that call's result.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.types.NavController;
import navigation3.HeroNavUiState;
import androidx.compose.runtime.MutableState;
import timer.TimerHolder;

public final class StateAccessorLambda implements Function0 {
    public final int variant;
    public final Object target;

    public StateAccessorLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is read on each call, giving the current caption.
                return ((HeroNavUiState) ((MutableState) this.target).getValue()).caption;
            case 1:
                ((TimerHolder) this.target).timer.stopTimer();
                return Unit.INSTANCE;
            case 2:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                return ((NavController) this.target).popBackStack();
        }
    }
}
