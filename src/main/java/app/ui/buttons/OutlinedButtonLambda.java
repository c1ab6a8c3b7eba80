package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;

import java.util.Set;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes ExpandedFabKt.FabContainer with the captured arguments.
public final class OutlinedButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape layoutSpec;
    public final Set keys;
    public final long color;
    public final ElevationValues elevation;
    /**
     * content is a ComposableLambdaImpl rather than a plain Function2, matching FabContainer's
     * parameter.
     */
    public final ComposableLambdaImpl content;
    public final int changedMask;

    /**
     * changed is unboxed only to check its type. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 16
     * becomes 17. FabContainer gets no default mask.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        ExpandedFabKt.FabContainer(this.onClick, this.modifier, this.layoutSpec, this.keys, this.color, this.elevation, this.content, composer2, updatedChangedMask);
        return Unit.INSTANCE;
    }

    public OutlinedButtonLambda(Function0 onClick, Modifier modifier, Shape layoutSpec, Set keys, long color, ElevationValues elevation, ComposableLambdaImpl content, int changedMask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.layoutSpec = layoutSpec;
        this.keys = keys;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changedMask = changedMask;
    }
}
