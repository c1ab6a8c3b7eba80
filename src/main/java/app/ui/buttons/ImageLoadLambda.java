package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import w4.ImageSource;

import androidx.compose.ui.Modifier;

// Recomposes ShimmerButton.showShimmer with the captured arguments.
public final class ImageLoadLambda implements Function2 {
    public final Object model;
    public final Modifier modifier;
    public final ImageSource source;
    public final String label;
    public final boolean enabled;
    public final Shape layoutSpec;
    public final long color;
    public final int changedMask;
    public final int defaultMask;

    /**
     * Only the type of changed is checked, and its value is dropped. changedMask gets bit 0 set
     * before RecomposeScopeImplKt.updateChangedFlags, so 8 becomes 9. The result goes to showShimmer with defaultMask and the
     * fields in constructor order.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        ShimmerButton.showShimmer(this.model, this.modifier, this.source, this.label, this.enabled, this.layoutSpec, this.color, composer2, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * model is kept as a plain Object, so a value of any type is passed to showShimmer without a
     * check.
     */
    public ImageLoadLambda(Object model, Modifier modifier, ImageSource source, String label, boolean enabled, Shape layoutSpec, long color, int changedMask, int defaultMask) {
        this.model = model;
        this.modifier = modifier;
        this.source = source;
        this.label = label;
        this.enabled = enabled;
        this.layoutSpec = layoutSpec;
        this.color = color;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
