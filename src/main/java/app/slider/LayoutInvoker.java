/*
 * Stores the seventeen arguments of one FeaturesLabelComposable.show call and reissues it with the
 * Composer given to invoke, placed between interaction and the three trailing ints.
 * containerColor, contentColor and borderColor are adjacent longs, and elevation is also a long,
 * so constructor callers must keep the declared order. Every field is final, so each call passes
 * the same references and values apart from the Composer.
 */
package app.slider;

import alignment.TextAlignment;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import androidx.compose.ui.Modifier;
import render2.LayoutMeasure;
import render2.TextStyle;
import androidx.compose.runtime.Composer;

/**
 * Re-runs FeaturesLabelComposable.show with the captured values. The field named flags is an
 * ordinary argument and never passes through RecomposeScopeImplKt.updateChangedFlags.
 */
public final class LayoutInvoker implements Function2 {
    public final LayoutMeasure layout;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    /**
     * shape holds a TextAlignment and is passed as show's sixth argument.
     */
    public final TextAlignment shape;
    public final long elevation;
    public final int flags;
    public final boolean enabled;
    /**
     * minLines and maxLines are plain ints here. In ContentSlotsInvoker, ints with these names go
     * through RecomposeScopeImplKt.updateChangedFlags instead.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * show receives the same Map instance on every invoke, so changes the caller makes to it are
     * seen on the next call.
     */
    public final Map tags;
    public final Function1 onValueChange;
    public final TextStyle interaction;
    /**
     * For stored values of 0, flags1 reaches RecomposeScopeImplKt.updateChangedFlags as 1 and
     * flags2 as 0, while flags3 stays 0.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;

    public LayoutInvoker(final LayoutMeasure layout, final Modifier modifier, final long containerColor, final long contentColor, final long borderColor, final TextAlignment shape, final long elevation, final int flags, final boolean enabled, final int minLines, final int maxLines, final Map tags, final Function1 onValueChange, final TextStyle interaction, final int flags1, final int flags2, final int flags3) {
        this.layout = layout;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.tags = tags;
        this.onValueChange = onValueChange;
        this.interaction = interaction;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Of the three trailing values, flags1 gets bit 0x1 set before RecomposeScopeImplKt.updateChangedFlags, flags2 goes through
        // RecomposeScopeImplKt.updateChangedFlags unchanged, and flags3 is passed raw. Reordering them changes which value show
        // treats as which.
        FeaturesLabelComposable.show(this.layout, this.modifier, this.containerColor, this.contentColor, this.borderColor, this.shape, this.elevation, this.flags, this.enabled, this.minLines, this.maxLines, this.tags, this.onValueChange, this.interaction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.flags2), this.flags3);
        return Unit.INSTANCE;
    }
}
