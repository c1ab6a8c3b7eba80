/*
 * Composer callback that re-runs SizeGuideContent with seven captured values: a Modifier, the
 * SizeGuide, a Map, a u0_2 value, and three callbacks (two Function1 and one Function0). The
 * values are forwarded in the order they were captured, and the first invoke argument must be a
 * Composer.
 */
package app.sizeguide2;

import app.providers.SizeGuide;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import layout.u0_2;

import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final SizeGuide scope;
    public final Map map;
    public final u0_2 cache;
    public final Function1 onClick;
    public final Function0 onSelect;
    public final Function1 onClose;

    public ScreenLambda(androidx.compose.ui.Modifier state, SizeGuide scope, Map map, u0_2 cache, Function1 onClick, Function0 onSelect, Function1 onClose, int mask) {
        this.state = state;
        this.scope = scope;
        this.map = map;
        this.cache = cache;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedValue) {
        Composer composer;
        int changed;
        composer = (Composer) composerArg;
        ((Integer)changedValue).intValue();
        // Every call uses the fixed updateChangedFlags(7), whatever change value arrives. That
        // value is only unboxed, so it must be a non-null Integer.
        changed = RecomposeScopeImplKt.updateChangedFlags(7);
        SizeGuideContentKt.SizeGuideContent(this.state, this.scope, this.map, this.cache, this.onClick, this.onSelect, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
