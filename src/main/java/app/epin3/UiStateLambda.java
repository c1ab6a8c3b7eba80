package app.epin3;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.Composer;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for SubmitButton. The field named onRetry is the button's action.
 */
public final class UiStateLambda implements Function2 {
    public UiStateLambda(EPinViewModel.EPinState uiState, Function0 onRetry, int changed) {
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    public final EPinViewModel.EPinState uiState;
    public final Function0 onRetry;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The lowest bit is forced on, so changed 2 becomes 3.
        EpinScreenKt.SubmitButton(
            uiState, onRetry, composer, r1_2.d(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
