/*
 * Replays ProductComposablesKt.SizeSelector with the stored title, subtitle, description, enabled
 * flag and click callback, handing over the Composer that Compose supplies.
 */
package app.product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ParamsActionInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    /**
     * Passed on untouched; this class never calls it itself.
     */
    public final Function0 onClick;

    public ParamsActionInvoker(String title, String subtitle,
            String description, boolean enabled, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are fixed at 1. Neither the constructor's changed value nor the incoming
        // Integer alters them, though a non-Integer still throws on the cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductComposablesKt.SizeSelector(title, subtitle, description, enabled, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
