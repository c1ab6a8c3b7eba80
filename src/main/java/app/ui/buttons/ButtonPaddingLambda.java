/*
 * Serves as the function a recompose scope calls to rerun ExpandedFloatingActionButton. Each call
 * replays the seven captured values in stored order, so every rerun sees the arguments from the
 * construction that created this instance.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;

import java.util.Set;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes ExpandedFabKt.ExpandedFloatingActionButton with a fixed mask of 55 instead of a captured one
public final class ButtonPaddingLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape layoutSpec;
    public final Set keys;
    public final long color;
    public final ElevationValues elevation;

    // The last argument is accepted but not stored.
    public ButtonPaddingLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape layoutSpec, Set keys, long color, ElevationValues elevation, int changedMask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.layoutSpec = layoutSpec;
        this.keys = keys;
        this.color = color;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // 55 has bit 0 set, so the callee is asked to recompose rather than skip, whatever the
        // incoming changed value held.
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(55);
        // color is a packed long and elevation an ElevationValues. Both are handed over as
        // captured, and no state is re-read.
        ExpandedFabKt.ExpandedFloatingActionButton(this.onClick, this.modifier, this.enabled, this.layoutSpec, this.keys, this.color, this.elevation, composer2, updatedChangedMask);
        return Unit.INSTANCE;
    }
}
