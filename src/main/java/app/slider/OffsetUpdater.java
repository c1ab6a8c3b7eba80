/*
 * A one-argument callback with two modes. Mode 0 splits a packed IntSize and pushes its two halves
 * into the SliderState's width and height trackers. Any other mode launches a ZoomGestureCoroutine
 * for the given Offset on the pinch node's scope.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pinchzoom.ZoomGestureCoroutine;

public final class OffsetUpdater implements Function1 {
    public final int mode;
    public final Object target;

    public OffsetUpdater(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SliderState state = (SliderState) target;
                long packed = ((v5.IntSize) obj).packed;
                // The high 32 bits become the width and the low 32 bits the height. A value
                // packing 400 and 250 updates width to 400f and height to 250f.
                float x = (int) (packed >> 32);
                state.width.update(x);
                float y = (int) (packed & 0xffffffffL);
                state.height.update(y);
                return Unit.INSTANCE;
            default:
                app.pinchzoom.PinchZoomNode pinchNode = (app.pinchzoom.PinchZoomNode) target;
                e4.Offset pt = (e4.Offset) obj;
                t00.CoroutineLauncher.launch(pinchNode.getScope(), null, null, new ZoomGestureCoroutine(pinchNode, pt, null), 3);
                return Unit.INSTANCE;
        }
    }
}
