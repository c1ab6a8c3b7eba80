/*
 * Recomposition callback that re-runs ObserveVisibleSectionEffect with the list state, items and
 * section callback captured at construction, using the composer it is given.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;

public final class ListValueLambda implements Function2 {
    public final LazyListState stringsSpec;
    public final List items;
    public final Function1 onSectionVisible;

    /**
     * The changed argument is dropped. Invoke ignores changedArg as well and always passes a fixed
     * 1 through updateChangedFlags.
     */
    public ListValueLambda(LazyListState stringsSpec, List items, Function1 onSectionVisible, int changed) {
        this.stringsSpec = stringsSpec;
        this.items = items;
        this.onSectionVisible = onSectionVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        JalvoLorScreenKt.ObserveVisibleSectionEffect(this.stringsSpec, this.items, this.onSectionVisible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
