/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.ActionButtons again
 * with the captured state, two callbacks and the stored flags.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlagRender implements Function2 {
    public final NetworkRequestDetailsUiState state;
    public final Function0 first;
    public final Function0 second;
    public final int flags;

    public FlagRender(final NetworkRequestDetailsUiState state, final Function0 first, final Function0 second, final int flags) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o = (Composer)o;
        ((Number)o2).intValue();
        // The stored flags always get their lowest bit set before the update; for example, 4
        // becomes 5 and 5 stays 5. The caller's int plays no part.
        o2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        NetworkDetailScreenKt.ActionButtons(this.state, this.first, this.second, (Composer)o, (int)o2);
        return Unit.INSTANCE;
    }
}
