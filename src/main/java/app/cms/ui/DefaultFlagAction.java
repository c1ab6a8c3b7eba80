package app.cms.ui;

import androidx.compose.runtime.Composer;
import app.core.Holder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds two bodies with different argument roles, chosen by classId.
 */
public final class DefaultFlagAction implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public DefaultFlagAction() {
        this.classId = 1;
    }

    // The argument only selects this constructor; the first lambda body is always used.
    public DefaultFlagAction(int flags) {
        this.classId = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.classId) {
            case 0:
                OfferDetailsKt.HowItWorksSection((Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // This body ignores the first argument, and the second must be a Holder.
                return ((Holder) second).value;
        }
    }
}
