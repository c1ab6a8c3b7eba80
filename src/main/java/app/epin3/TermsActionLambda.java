/*
 * Composer callback that calls EpinChevronToggle.EpinToolbar with the action captured at
 * construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TermsActionLambda implements Function2 {
    /**
     * The int argument is neither stored nor used, so only the action carries into later calls.
     * The Integer passed to invoke is type-checked and then discarded.
     */
    public TermsActionLambda(int changed, Function0 action) {
        this.action = action;
    }

    public final Function0 action;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever flags the caller gave.
        EpinChevronToggle.EpinToolbar(action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
