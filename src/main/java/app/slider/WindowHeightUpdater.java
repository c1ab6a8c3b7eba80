/*
 * Handles a new PackedSize in three steps. It stores the size in heightState, writes its high 32
 * bits to heightSink, and then repeats ViewportHeightUpdater's free-space computation against the
 * visible display frame, writing the result to pixelsSink. Because heightState is set first, the
 * bounds below are read back from the size just passed in.
 */
package app.slider;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import k3.CarouselState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class WindowHeightUpdater implements Function1 {
    public final HostView host;
    public final int margin;
    public final MutableState heightState;
    public final CarouselState heightSink;
    public final CarouselState pixelsSink;

    public WindowHeightUpdater(HostView host, int margin, MutableState heightState, CarouselState heightSink, CarouselState pixelsSink) {
        this.host = host;
        this.margin = margin;
        this.heightState = heightState;
        this.heightSink = heightSink;
        this.pixelsSink = pixelsSink;
    }

    @Override
    public final Object invoke(Object obj) {
        w4.PackedSize newSize = (w4.PackedSize) obj;
        this.heightState.setValue(newSize);
        // A size that packs 640 over 480 sends 640 to heightSink.
        int h = (int) (newSize.size() >> 32);
        this.heightSink.setInt(h);
        
        View view = this.host.view;
        Rect toCheck = new Rect();
        view.getWindowVisibleDisplayFrame(toCheck);
        int top = toCheck.top;
        int bottom = toCheck.bottom;
        
        w4.PackedSize currentSize = (w4.PackedSize) this.heightState.getValue();
        e4.Bounds bounds;
        // A detached size falls back to Bounds.ZERO for the overlap test.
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
            // For example, a frame of 0..2000 with margin 50 gives upper 50 and lower 1950. An
            // element spanning 1500..1700 then leaves max(1450, 250) = 1450.
            visibleHeight = wx.MathUtils.roundToInt(Math.max(boundsTop - upper, lower - boundsBottom));
        } else {
            // An element wholly above or below the frame gets the full shrunk height, which is
            // 1900 with the numbers above.
            visibleHeight = lower - upper;
        }
        
        // A margin larger than half the frame height would make the result negative, so it is
        // clamped to 0.
        int h2 = Math.max(visibleHeight, 0);
        this.pixelsSink.setInt(h2);
        
        return Unit.INSTANCE;
    }
}
