/*
 * Composer callback that calls SubmitButton with the UI state and retry action captured at
 * construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is ORed into the stored flags before updateChangedFlags. The Integer given to
        // invoke is only type-checked and never reaches SubmitButton.
        EpinScreenKt.SubmitButton(
            uiState, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
