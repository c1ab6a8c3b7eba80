/*
 * Holds every argument of one ColoredButton.render call and repeats that call each time it is
 * invoked with a Composer. The fields are set once in the constructor and passed in their declared
 * order. The only change is that the Composer goes in before the value derived from flags. The
 * second invoke argument is turned into an int and dropped.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ColoredButtonInvoker implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final DialogHandle state;
    /**
     * width and elevation are both floats, so swapping them when building this object still
     * compiles but changes what render receives.
     */
    public final float width;
    public final boolean enabled;
    public final Shape colors;
    /**
     * containerColor, contentColor and borderColor are all longs that reach render unchanged. Only
     * their position tells them apart.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final long borderColor;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final ButtonShape shape;
    public final ComposableLambdaImpl style;
    public final int flags;

    /**
     * The parameter order matches the argument order used in invoke. Swapping two values of the
     * same type, such as leadingContent and trailingContent, compiles without error but changes
     * the rendered button.
     */
    public ColoredButtonInvoker(final Function0 onClick, final Modifier modifier, final DialogHandle state, final float width, final boolean enabled, final Shape colors, final long containerColor, final long contentColor, final float elevation, final long borderColor, final Function2 leadingContent, final Function2 trailingContent, final ButtonShape shape, final ComposableLambdaImpl style, final int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.width = width;
        this.enabled = enabled;
        this.colors = colors;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.shape = shape;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The Composer goes between style and the flags value. flags always reaches RecomposeScopeImplKt.updateChangedFlags with
        // bit 0x1 set, so 4 becomes 5 and 5 stays 5.
        ColoredButton.render(this.onClick, this.modifier, this.state, this.width, this.enabled, this.colors, this.containerColor, this.contentColor, this.elevation, this.borderColor, this.leadingContent, this.trailingContent, this.shape, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
