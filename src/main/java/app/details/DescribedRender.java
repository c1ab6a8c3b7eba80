/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.HeaderRow again with
 * the label, items and modifier captured at construction.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DescribedRender implements Function2 {
    public final String label;
    public final List items;
    public final Modifier scope;

    public DescribedRender(final int n, final String label, final List items, final Modifier scope) {
        this.label = label;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o = (Composer)o;
        ((Number)o2).intValue();
        // HeaderRow receives flags from updateChangedFlags(1) rather than the caller's int. Its
        // argument order differs from the fields: flags first, the Composer fourth and the
        // modifier last.
        o2 = RecomposeScopeImplKt.updateChangedFlags(1);
        NetworkDetailScreenKt.HeaderRow((int)o2, this.label, this.items, (Composer)o, this.scope);
        return Unit.INSTANCE;
    }
}
