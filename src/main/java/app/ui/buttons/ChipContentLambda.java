/*
 * Reruns ExpandedFabKt.AnimatedFab when its recompose scope is invalidated. It holds the click
 * handler, two sizes, modifier, shape, key set, color, elevation, content and the original changed
 * mask, all final. On each call it forwards them with bit 0 added to the mask. AnimatedFab is
 * called without a default mask.
 */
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

// Recomposes ExpandedFabKt.AnimatedFab with the captured arguments.
public final class ChipContentLambda implements Function2 {
    public final Function0 onClick;
    /**
     * width and height are kept as raw floats, and no unit conversion happens here.
     */
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final Shape layoutSpec;
    public final Set keys;
    /**
     * A packed long color, passed through untouched.
     */
    public final long color;
    public final ElevationValues elevation;
    /**
     * content is kept as ComposableLambdaImpl and passed without a cast.
     */
    public final ComposableLambdaImpl content;
    /**
     * Bit 0 is added at call time and is not stored, so this field keeps the original flags across
     * reruns.
     */
    public final int changedMask;

    /**
     * The incoming changed value is discarded. changedMask gets bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags, so
     * 32 becomes 33. width and height go to AnimatedFab as separate floats, ahead of the modifier.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        ExpandedFabKt.AnimatedFab(this.onClick, this.width, this.height, this.modifier, this.layoutSpec, this.keys, this.color, this.elevation, this.content, composer2, updatedChangedMask);
        return Unit.INSTANCE;
    }

    /**
     * The ten arguments map one-to-one onto fields in the same order.
     */
    public ChipContentLambda(Function0 onClick, float width, float height, Modifier modifier, Shape layoutSpec, Set keys, long color, ElevationValues elevation, ComposableLambdaImpl content, int changedMask) {
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.layoutSpec = layoutSpec;
        this.keys = keys;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changedMask = changedMask;
    }
}
