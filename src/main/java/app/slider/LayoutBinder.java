/*
 * Holds the full argument list of one SliderLayout.render call and replays it as a two-argument
 * composable function. The constructor stores the elements, a modifier, two slot contents, two
 * shapes, a colour set, three float sizes, a content lambda and change flags. Invoke changes none
 * of them; it adds only the Composer and the recomputed flags, passing the values in the order the
 * constructor received them.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LayoutBinder implements Function2 {
    public final Elements elements;
    public final Modifier modifier;
    public final Function2 startContent;
    public final Function2 endContent;
    public final Shape shape;
    public final float firstSize;
    public final Shape secondShape;
    public final ColorQuad colors;
    public final float secondSize;
    public final float thirdSize;
    public final ComposableLambdaImpl content;
    public final int flags;

    public LayoutBinder(Elements elements, Modifier modifier, Function2 startContent, Function2 endContent, Shape shape, float firstSize, Shape secondShape, ColorQuad colors, float secondSize, float thirdSize, ComposableLambdaImpl content, int flags) {
        this.elements = elements;
        this.modifier = modifier;
        this.startContent = startContent;
        this.endContent = endContent;
        this.shape = shape;
        this.firstSize = firstSize;
        this.secondShape = secondShape;
        this.colors = colors;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags, as in ComposeBinder and
        // DrawerBinder. The integer passed to invoke does not reach render.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SliderLayout.render(this.elements, this.modifier, this.startContent, this.endContent, this.shape, this.firstSize, this.secondShape, this.colors, this.secondSize, this.thirdSize, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
