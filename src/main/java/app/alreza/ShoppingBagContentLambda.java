/*
 * Restart lambda for aiPersonalShopperFab. Each invocation recomposes it with the screen, the two
 * flags and the three callbacks captured at construction, and p1 is ignored.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import navigation3.Screen;
import androidx.compose.runtime.Composer;

public final class ShoppingBagContentLambda implements Function2 {
    public final Screen $state;
    public final boolean $isVisible;
    public final boolean $isExpanded;
    public final Function0 $onDismiss;
    public final Function0 $onSaveForLater;
    public final Function0 $onRemove;
    public final int $$changed;

    public ShoppingBagContentLambda(Screen state, boolean isVisible, boolean isExpanded, Function0 onDismiss, Function0 onSaveForLater, Function0 onRemove, int changed) {
        this.$state = state;
        this.$isVisible = isVisible;
        this.$isExpanded = isExpanded;
        this.$onDismiss = onDismiss;
        this.$onSaveForLater = onSaveForLater;
        this.$onRemove = onRemove;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unlike the restart lambdas that pass a fixed 1, this one keeps the caller's original
        // changed flags and ORs in 1. Stability bits from the first call carry over while the
        // force bit is set; for $$changed = 6, updateChangedFlags receives 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppContentKt.aiPersonalShopperFab(this.$state, this.$isVisible, this.$isExpanded, this.$onDismiss, this.$onSaveForLater, this.$onRemove, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
