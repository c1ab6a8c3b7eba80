/*
 * Replays ConsentScreensKt.sidePanel with a modifier, a visible flag, a click callback, a
 * LayoutDirection, an enabled flag, a duration long and a composable slot. flags is sent through
 * updateChangedFlags with bit 0 set, so 0 arrives as 1, and the changed value that invoke receives
 * is cast but otherwise ignored.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Forwards rendering to the side-panel composable.
public final class ZoneRendererLambda implements Function2 {

    public final Modifier state;
    public final boolean visible;
    /**
     * Passed on to sidePanel without being called here.
     */
    public final Function0 onClick;
    /**
     * Fully qualified because the imported androidx.compose.runtime.Composer already names the composer type.
     */
    public final androidx.compose.ui.unit.LayoutDirection colors;
    /**
     * visible and enabled are both booleans, so exchanging them in the sidePanel call would still
     * compile.
     */
    public final boolean enabled;
    /**
     * duration is a long forwarded unchanged; no unit conversion happens here.
     */
    public final long duration;
    /**
     * Fully qualified because the imported androidx.compose.ui.Modifier already names the state type.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;
    public final int flags;

    public ZoneRendererLambda(
            Modifier state,
            boolean visible,
            Function0 onClick,
            androidx.compose.ui.unit.LayoutDirection colors,
            boolean enabled,
            long duration,
            androidx.compose.runtime.internal.ComposableLambdaImpl shape,
            int flags) {
        this.state = state;
        this.visible = visible;
        this.onClick = onClick;
        this.colors = colors;
        this.enabled = enabled;
        this.duration = duration;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        ConsentScreensKt.sidePanel(
                state,
                visible,
                onClick,
                colors,
                enabled,
                duration,
                shape,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
