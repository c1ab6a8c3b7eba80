/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.HeadersList again with
 * the captured map and modifier.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapRender implements Function2 {
    public final Map map;
    public final Modifier scope;

    public MapRender(final Map map, final Modifier scope, int n) {
        this.map = map;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o = (Composer)o;
        ((Number)o2).intValue();
        // HeadersList receives flags from updateChangedFlags(1), not the caller's int; the map
        // comes first and the flags last.
        o2 = RecomposeScopeImplKt.updateChangedFlags(1);
        NetworkDetailScreenKt.HeadersList(this.map, this.scope, (Composer)o, (int)o2);
        return Unit.INSTANCE;
    }
}
