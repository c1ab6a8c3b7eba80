/*
 * A one-argument callback with three behaviours chosen by mode. Mode 0 scales a TextLayout by the
 * ratio of two ScaleMath extents for the current container size and resets its origin. Mode 1
 * forwards an Offset's packed value to a DragTracker with the default motion kind. Any other mode
 * applies a TextBatch to a CursorView.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureTextAction implements Function1 {
    public final int mode;
    public final Object target;

    public MeasureTextAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                z1.Float2 sizeProvider = (z1.Float2) target;
                f4.TextLayout textFlow = (f4.TextLayout) obj;
                // The container size is read from the provider on each call, so the scale follows
                // the provider's current value.
                float containerSize = ((Number) sizeProvider.current()).floatValue();
                
                float viewportWidth = ScaleMath.targetExtent(textFlow, containerSize);
                float viewportHeight = ScaleMath.currentExtent(textFlow, containerSize);
                
                // A zero current extent would make the division non-finite, so the scale falls
                // back to 1. For example, a target extent of 200 and a current extent of 100 give
                // a scale of 2.
                if (viewportHeight != 0.0f) {
                    textFlow.setScale(viewportWidth / viewportHeight);
                } else {
                    textFlow.setScale(1.0f);
                }
                
                // The origin is set on every call, after the scale, in both branches.
                textFlow.setOrigin(ScaleMath.ORIGIN);
                
                return Unit.INSTANCE;
            case 1:
                e4.Offset drawScope = (e4.Offset) obj;
                q2.DragTracker canvas = (q2.DragTracker) target;
                canvas.onEvent(drawScope.packed, b3.Motion.Kind.DEFAULT);
                return Unit.INSTANCE;
            default:
                plp.cloud.TextBatch texts = (plp.cloud.TextBatch) obj;
                plp.cloud.CursorView cursorView = (plp.cloud.CursorView) target;
                plp.cloud.CursorView.applyBatch(cursorView, texts);
                return Unit.INSTANCE;
        }
    }
}
