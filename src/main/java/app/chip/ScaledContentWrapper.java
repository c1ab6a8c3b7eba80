/*
 * Repeats a DeletableChip call with the captured modifier, enabled state, click action, shape
 * lambda, width, height and clip setting each time it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScaledContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambdaImpl shape;
    public final float width;
    public final float height;
    public final boolean clipToBounds;
    /**
     * With its low bit set, this yields the changed value. For example, 10 becomes 11.
     */
    public final int flags;

    /**
     * The last two ints are stored as flags and changedBits, in that order.
     */
    public ScaledContentWrapper(Modifier modifier, boolean enabled, Function0 onClick, ComposableLambdaImpl shape,
                                float width, float height, boolean clipToBounds, int red, int blue) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.clipToBounds = clipToBounds;
        this.flags = red;
        this.changedBits = blue;
    }

    /**
     * It is declared after the constructor, but as a final field it is still assigned there before
     * any invoke can read it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only flags is combined with 1 before RecomposeScopeImplKt.updateChangedFlags. changedBits is passed unchanged as the last
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // shape is passed without a cast, and width precedes height. The arguments keep
        // constructor order, with the composer and both int values appended.
        ChipComponents.DeletableChip(
                this.modifier, this.enabled, this.onClick, this.shape, this.width,
                this.height, this.clipToBounds, (Composer) obj, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
