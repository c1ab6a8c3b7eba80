package app.cms.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Draws the customer-service footer for one fixed text.
 */
public final class TextSlot implements Function2 {
    public final String text;

    public TextSlot(String text, int changed) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The Integer argument is only cast, so a non-Integer throws ClassCastException. The flag
        // passed on is always RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CustomerServiceFooterKt.showFooter(this.text, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
