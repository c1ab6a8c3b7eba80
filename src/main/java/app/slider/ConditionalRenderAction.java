/*
 * Captures the selection state, click handler, icon, modifier, enabled flag and colors for one
 * NavigationBars.navigationBarItem call and replays that call with the Composer passed to invoke.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ConditionalRenderAction implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    public final ui.Modifier modifier;
    public final boolean enabled;
    public final NavigationItemColors colors;

    public ConditionalRenderAction(boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl icon,
            ui.Modifier modifier, boolean enabled, NavigationItemColors colors, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the fixed constant 3457 run through updateChangedFlags, not from a
        // stored field, so every replay reports the same flags.
        NavigationBars.navigationBarItem(this.selected, this.onClick, this.icon, this.modifier, this.enabled, this.colors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3457));
        return Unit.INSTANCE;
    }
}
