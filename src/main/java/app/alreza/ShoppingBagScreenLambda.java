/*
 * Restart lambda that re-enters alreZaAppContent with its full argument list, so that composable
 * can recompose without its caller. The router, the two flags, the timeout and the twelve
 * callbacks are fixed at construction, so every later invocation passes those same values until a
 * new instance is built. The constructor's changed argument is not stored, and the Composer flags
 * in p1 are ignored.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation3.NavigationManager;
import androidx.compose.runtime.Composer;

/**
 * Composable wrapper that calls alreZaAppContent with the sixteen values captured at
 * construction.
 */
public final class ShoppingBagScreenLambda implements Function2 {
    public final NavigationManager $navController;
    public final boolean $isVisible;
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function1 $onShowError;
    public final Function0 $onRemove;
    public final Function0 $onSeeAll;
    public final Function0 $onRemoveSuccess;
    public final Function0 $onSearch;
    public final long $timeoutMillis;
    public final Function1 $onRetry;
    public final Function1 $onScroll;
    public final Function1 $onItemSelected;
    public final Function0 $onClose;
    public final Function0 $onFabExpanded;
    public final boolean $isCompact;

    /**
     * The parameter order mirrors alreZaAppContent. ScreenStateLambda fills the same two boolean
     * positions with the slider state and the empty-state values, which arrive here as isVisible
     * and isCompact.
     */
    public ShoppingBagScreenLambda(NavigationManager navController, boolean isVisible, Function0 onBack, Function1 onItemClick, Function1 onShowError, Function0 onRemove, Function0 onSeeAll, Function0 onRemoveSuccess, Function0 onSearch, long timeoutMillis,
            Function1 onRetry, Function1 onScroll, Function1 onItemSelected, Function0 onClose, Function0 onFabExpanded, boolean isCompact, int changed) {
        this.$navController = navController;
        this.$isVisible = isVisible;
        this.$onBack = onBack;
        this.$onItemClick = onItemClick;
        this.$onShowError = onShowError;
        this.$onRemove = onRemove;
        this.$onSeeAll = onSeeAll;
        this.$onRemoveSuccess = onRemoveSuccess;
        this.$onSearch = onSearch;
        this.$timeoutMillis = timeoutMillis;
        this.$onRetry = onRetry;
        this.$onScroll = onScroll;
        this.$onItemSelected = onItemSelected;
        this.$onClose = onClose;
        this.$onFabExpanded = onFabExpanded;
        this.$isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Always builds the flags from 1 rather than from the caller's value, which sets the force
        // bit so the callee does not skip its body.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are positional and must match alreZaAppContent's parameter order.
        // timeoutMillis is the only long and sits between onSearch and onRetry, so a swap of
        // neighbouring function arguments of the same arity would still compile.
        AppContentKt.alreZaAppContent(this.$navController, this.$isVisible, this.$onBack, this.$onItemClick, this.$onShowError, this.$onRemove, this.$onSeeAll, this.$onRemoveSuccess, this.$onSearch, this.$timeoutMillis, this.$onRetry, this.$onScroll, this.$onItemSelected, this.$onClose, this.$onFabExpanded, this.$isCompact, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
