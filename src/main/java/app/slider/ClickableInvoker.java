/*
 * Repeats SessionLayout.clickable with a captured click callback, enabled flag, Modifier and
 * ComposableLambdaImpl each time it is invoked with a Composer. The second argument is turned into
 * an int and dropped, so only the captured fields shape the call.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ClickableInvoker implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final ComposableLambdaImpl style;
    public final int flags;

    public ClickableInvoker(final Function0 onClick, final boolean enabled, final Modifier modifier, final ComposableLambdaImpl style, final int flags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not a Composer throws ClassCastException here, before clickable
        // is reached.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // flags always reaches RecomposeScopeImplKt.updateChangedFlags with bit 0x1 set, and an odd value passes through as it is.
        SessionLayout.clickable(this.onClick, this.enabled, this.modifier, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
