/*
 * Captures the full argument list of ChatStyle.panel and replays it as a two-argument composable
 * function. The list holds a start callback, a content lambda, a modifier, three slot functions, a
 * shape, four long values, a ratio and a style spec. Panel takes two change-flags words, so invoke
 * converts both stored ints before the call.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.layout2.StyleSpec;

public final class ParamBinder implements Function2 {
    public final Function0 onStart;
    public final ComposableLambdaImpl state;
    public final Modifier flow;
    public final Function2 first;
    public final Function2 second;
    public final Function2 third;
    public final Shape padding;
    public final long minValue;
    public final long maxValue;
    public final long startOffset;
    public final long endOffset;
    public final float ratio;
    public final StyleSpec easing;
    public final int flags;
    /**
     * count is the second change-flags word, not an element count.
     */
    public final int count;

    public ParamBinder(Function0 onStart, ComposableLambdaImpl state, Modifier flow, Function2 first, Function2 second, Function2 third, Shape padding, long minValue, long maxValue, long startOffset, long endOffset, float ratio, StyleSpec easing, int flags, int count) {
        this.onStart = onStart;
        this.state = state;
        this.flow = flow;
        this.first = first;
        this.second = second;
        this.third = third;
        this.padding = padding;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.ratio = ratio;
        this.easing = easing;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word has bit 1 ORed in, and the second goes through updateChangedFlags as
        // given, so swapping flags and count at construction would move that bit to the other
        // word.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count);
        ChatStyle.panel(this.onStart, this.state, this.flow, this.first, this.second, this.third, this.padding, this.minValue, this.maxValue, this.startOffset, this.endOffset, this.ratio, this.easing, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
