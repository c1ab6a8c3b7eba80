/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.RequestSummary again
 * with the UI state snapshot captured at construction.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StateRender implements Function2 {
    public final NetworkRequestDetailsUiState state;

    public StateRender(final NetworkRequestDetailsUiState state, int n) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o = (Composer)o;
        ((Number)o2).intValue();
        // The flags given to RequestSummary are always updateChangedFlags(1), whatever int the
        // caller passes in.
        o2 = RecomposeScopeImplKt.updateChangedFlags(1);
        NetworkDetailScreenKt.RequestSummary(this.state, (Composer)o, (int)o2);
        return Unit.INSTANCE;
    }
}
