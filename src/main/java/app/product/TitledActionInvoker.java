/*
 * Replays ReviewsSheetKt.ReviewsSheet with the stored modifier, text, host and action callback
 * each time Compose invokes it with a Composer.
 */
package app.product;

import androidx.compose.ui.Modifier;
import screen.Host;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TitledActionInvoker implements Function2 {
    public final Modifier label;
    public final String text;
    public final Host icon;
    public final Function0 onAction;

    public TitledActionInvoker(Modifier label, String text, Host icon,
            Function0 onAction, int changed) {
        this.label = label;
        this.text = text;
        this.icon = icon;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are fixed at 1 whatever the constructor received, and the Integer argument is
        // only type checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewsSheetKt.ReviewsSheet(label, text, icon, onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
