/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.DetailContent again
 * with the captured theme key, UI state, two callbacks and the stored flags.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.ThemeSpec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class KeyedRender implements Function2 {
    public final ThemeSpec key;
    public final NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState state;
    public final Function0 first;
    public final Function0 second;
    public final int flags;

    public KeyedRender(final ThemeSpec key, final NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState state, final Function0 first, final Function0 second, final int flags) {
        this.key = key;
        this.state = state;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o = (Composer)o;
        ((Number)o2).intValue();
        // Sets the lowest bit of the stored flags (for example, 2 becomes 3) before
        // updateChangedFlags; the incoming int is read but does not affect the result.
        o2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        NetworkDetailScreenKt.DetailContent((ThemeSpec)this.key, this.state, this.first, this.second, (Composer)o, (int)o2);
        return Unit.INSTANCE;
    }
}
