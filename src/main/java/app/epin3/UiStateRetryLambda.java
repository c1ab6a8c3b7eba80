/*
 * Composer callback that calls TermsAndConditions with the UI state and retry action captured at
 * construction. It is built the same way as UiStateLambda but targets a different function.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiStateRetryLambda implements Function2 {
    public UiStateRetryLambda(EPinViewModel.EPinState uiState, Function0 onRetry, int changed) {
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    public final EPinViewModel.EPinState uiState;
    public final Function0 onRetry;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 1 ORed in and pass through updateChangedFlags. The Integer
        // given to invoke is discarded after its type check.
        EpinScreenKt.TermsAndConditions(
            uiState, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
