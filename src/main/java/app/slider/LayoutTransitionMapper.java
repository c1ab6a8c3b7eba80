/*
 * Builds the enter and exit transition for an animated content scope. The direction comes from the
 * scope's target state, which is read as a PriceType. Each branch pairs a slide with a fade that
 * use the same providers. The result is handed to withTransform along with a size modifier whose
 * function always returns edgeProvider.
 */
package app.slider;

import b2.Alignment;
import kotlin.jvm.functions.Function1;
import y1.EndPart;
import y1.LayoutModifier;
import y1.LayoutOps;
import y1.LayoutPair;
import y1.LayoutScope;
import y1.StartPart;
import z1.ValueProvider;

public final class LayoutTransitionMapper implements Function1 {
    public final ValueProvider leftProvider;
    public final ValueProvider rightProvider;
    public final ValueProvider centerProvider;
    public final int offset;
    public final ValueProvider edgeProvider;

    public LayoutTransitionMapper(ValueProvider leftProvider, ValueProvider rightProvider, ValueProvider centerProvider, int offset, ValueProvider edgeProvider) {
        this.leftProvider = leftProvider;
        this.rightProvider = rightProvider;
        this.centerProvider = centerProvider;
        this.offset = offset;
        this.edgeProvider = edgeProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutScope layoutScope = (LayoutScope) obj;
        LayoutPair pair;
        // With value 1, entering content slides in by Alignment(1) and exiting content slides out
        // to the fixed offset. Any other value swaps these two targets while keeping the same
        // fades.
        if (((PriceType) layoutScope.targetState()).value == 1) {
            StartPart startPart = LayoutOps.slideIn(new Alignment(1), this.leftProvider).plus(LayoutOps.fadeIn(this.rightProvider, 2));
            // IntConstantFunction returns offset whatever full size it is given, so this slide
            // target does not depend on the content size.
            EndPart endPart = LayoutOps.fadeOut(this.centerProvider, 2).plus(LayoutOps.slideOut(new IntConstantFunction(this.offset), this.leftProvider));
            int defaults = y1.TransitionDefaults.defaultValue;
            pair = new LayoutPair(startPart, endPart);
        } else {
            StartPart startPart = LayoutOps.slideIn(new IntConstantFunction(this.offset), this.leftProvider).plus(LayoutOps.fadeIn(this.rightProvider, 2));
            EndPart endPart = LayoutOps.slideOut(new Alignment(1), this.leftProvider).plus(LayoutOps.fadeOut(this.centerProvider, 2));
            int defaults2 = y1.TransitionDefaults.defaultValue;
            pair = new LayoutPair(startPart, endPart);
        }

        // The size function ignores both sizes, so the size transition always uses edgeProvider.
        ConstantPairFunction constFunc = new ConstantPairFunction(this.edgeProvider);
        return layoutScope.withTransform(pair, new LayoutModifier(constFunc));
    }
}
