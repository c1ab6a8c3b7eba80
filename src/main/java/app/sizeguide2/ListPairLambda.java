/*
 * Composer callback that redraws SizeGuideLinks with two captured lists and two one-argument
 * callbacks, passed in constructor order: items, extras, first, second. Every invoke returns Unit,
 * and any argument other than a Composer and an Integer change value fails its cast.
 */
package app.sizeguide2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListPairLambda implements Function2 {
    public final List items;
    public final List extras;
    public final Function1 first;
    public final Function1 second;

    public ListPairLambda(List items, List extras, Function1 first, Function1 second, int mask) {
        this.items = items;
        this.extras = extras;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        // This is fixed at RecomposeScopeImplKt.updateChangedFlags(1). The incoming change value only has to unbox as an Integer.
        changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SizeGuideContentKt.SizeGuideLinks(this.items, this.extras, this.first, this.second, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
