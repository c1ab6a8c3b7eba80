/*
 * Composer callback that re-runs SizeGuideScreen with the Modifier, SizeGuide, flags and offset
 * captured at construction, returning Unit.
 */
package app.sizeguide2;

import app.providers.SizeGuide;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DimensionLambda implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final SizeGuide scope;
    public final int flags;
    public final int offset;

    public DimensionLambda(androidx.compose.ui.Modifier state, SizeGuide scope, int flags, int offset) {
        this.state = state;
        this.scope = scope;
        this.flags = flags;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer n;
        int changed;
        n = (Composer) composer;
        ((Integer)changedValue).intValue();
        // The incoming change value is only unboxed. The flags passed on come from the captured
        // flags with the lowest bit forced on, so flags 6 gives updateChangedFlags(7).
        changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SizeGuideScreenKt.SizeGuideScreen(this.state, this.scope, n, changed, this.offset);
        return Unit.INSTANCE;
    }
}
