/*
 * Composer callback that calls TermsHeader with the visibility flag and dismiss action captured at
 * construction. The changed constructor argument is not stored.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissLambda implements Function2 {
    public DismissLambda(boolean visible, Function0 onDismiss, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
    }

    public final boolean visible;
    public final Function0 onDismiss;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The flags always come from updateChangedFlags(49). The Integer argument is only
        // type-checked, and its value never reaches TermsHeader.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        EpinScreenKt.TermsHeader(visible, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
