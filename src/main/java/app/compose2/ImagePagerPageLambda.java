package app.compose2;

import com.google.protobuf.r1_2;
import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import m2.d_2;

// Lambda that invokes buildDotStates with the captured image data.
public final class ImagePagerPageLambda implements Function2 {
    public final d_2 image;
    public final int index;
    public final boolean visible;
    public final int changedFlags;

    public ImagePagerPageLambda(d_2 image, int index, boolean visible, int changedFlags) {
        this.image = image;
        this.index = index;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    /**
     * Forwards image, index and visible. Only the captured changedFlags, with bit 0 set, is used.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        o_2 composer2 = (o_2) composer;
        Integer changed2 = (Integer) changed;
        changed2.getClass();
        // For example, changedFlags 6 becomes 7.
        int flags = changedFlags | 1;
        int packed = r1_2.d(flags);
        PagerIndicatorComposables.buildDotStates(image, index, visible, composer2, packed);
        return Unit.INSTANCE;
    }
}
