/*
 * Replays draw on the Palette held in style, passing the captured state, Modifier, enabled flag,
 * ColorProvider, content and indicator lambdas, width, height and the Composer received by invoke.
 * Unlike ActionInvoker or ClickableInvoker, whose targets are static calls, the target here is an
 * instance: a different Palette in style changes what gets drawn. Every field is final, so only
 * the Composer differs from one call to the next.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class IndicatorInvoker implements Function2 {
    public final Palette style;
    public final IndicatorState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final ColorProvider colors;
    /**
     * content is a two-argument lambda and indicator a three-argument one, so the compiler rejects
     * a swap between these two.
     */
    public final Function2 content;
    public final Function3 indicator;
    /**
     * width and height are both floats and go to draw in this order. Swapping them in the
     * constructor still compiles.
     */
    public final float width;
    public final float height;
    public final int flags;
    public final int mask;

    public IndicatorInvoker(final Palette style, final IndicatorState state, final Modifier modifier, final boolean enabled, final ColorProvider colors, final Function2 content, final Function3 indicator, final float width, final float height, final int flags, final int mask) {
        this.style = style;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.indicator = indicator;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // flags reaches RecomposeScopeImplKt.updateChangedFlags with bit 0x1 set, so 0 becomes 1. mask goes last, unchanged.
        this.style.draw(this.state, this.modifier, this.enabled, this.colors, this.content, this.indicator, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.mask);
        return Unit.INSTANCE;
    }
}
