package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a ToggleContent.Toggle call until Compose invokes it with a Composer. It forwards an
 * enabled flag, a callback, composable content, a Modifier and two booleans, plus a ToggleState.
 */
public final class ToggleLambda implements Function2 {

    public final boolean enabled;
    public final Function0 callback;
    /**
     * Holds the composable content, not a Modifier; the Modifier is kept in icon.
     */
    public final ComposableLambdaImpl modifier;
    public final Modifier icon;
    /**
     * style and animated are both booleans, so swapping them in the call below would compile
     * silently. Keep them in this order.
     */
    public final boolean style;
    public final boolean animated;
    public final ToggleState colors;
    private final int changed;

    public ToggleLambda(boolean enabled, Function0 function0, ComposableLambdaImpl composableLambda, Modifier modifier2, boolean style, boolean animated, ToggleState toggleState, int i) {
        this.enabled = enabled;
        this.callback = function0;
        this.modifier = composableLambda;
        this.icon = modifier2;
        this.style = style;
        this.animated = animated;
        this.colors = toggleState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value is the caller's changed flags with bit 1 set.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order follows the constructor's parameter order exactly.
        ToggleContent.Toggle(enabled, callback, modifier, icon, style, animated, colors, composer, $$changed);
        return Unit.INSTANCE;
    }
}
