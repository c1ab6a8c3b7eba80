/*
 * Computes the usable height beside an element within the window's visible display frame and
 * writes it, clamped at zero, into a CarouselState. The frame is shrunk by margin at top and
 * bottom. If the element's window bounds overlap the frame, the larger gap above or below the
 * element is used; otherwise the whole shrunk height is used. WindowHeightUpdater runs the same
 * computation after storing a new size.
 */
package app.slider;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import k3.CarouselState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ViewportHeightUpdater implements Function0 {
    public final HostView host;
    public final int margin;
    public final MutableState heightState;
    public final CarouselState heightSink;

    public ViewportHeightUpdater(HostView host, int margin, MutableState heightState, CarouselState heightSink) {
        this.host = host;
        this.margin = margin;
        this.heightState = heightState;
        this.heightSink = heightSink;
    }

    @Override
    public final Object invoke() {
        View view = this.host.view;
        Rect toCheck = new Rect();
        view.getWindowVisibleDisplayFrame(toCheck);
        int top = toCheck.top;
        int bottom = toCheck.bottom;
        
        w4.PackedSize currentSize = (w4.PackedSize) this.heightState.getValue();
        e4.Bounds bounds;
        // A missing or detached size is replaced by Bounds.ZERO for the overlap test.
        if (currentSize != null && currentSize.isAttached()) {
            bounds = e4.BoundsFactory.of(currentSize.toWindowOffset(0L), v5.SizeUtils.toSize(currentSize.size()));
        } else {
            bounds = e4.Bounds.ZERO;
        }
        
        int upper = top + this.margin;
        int lower = bottom - this.margin;
        float boundsTop = bounds.top;
        float boundsBottom;
        int visibleHeight;
        // Larger free space above or below the element when it overlaps the visible frame
        if (!(boundsTop > bottom) && !((boundsBottom = bounds.bottom) < top)) {
            // For example, a frame of 100..1900 with margin 20 gives upper 120 and lower 1880. An
            // element from 800 to 1000 then gives max(680, 880) = 880. The overlap test uses the
            // unshrunk edges, while the gaps use the shrunk ones.
            visibleHeight = wx.MathUtils.roundToInt(Math.max(boundsTop - upper, lower - boundsBottom));
        } else {
            visibleHeight = lower - upper;
        }
        
        // A negative result, such as when twice the margin exceeds the frame height, is clamped to
        // 0.
        int h2 = Math.max(visibleHeight, 0);
        this.heightSink.setInt(h2);
        
        return Unit.INSTANCE;
    }
}
