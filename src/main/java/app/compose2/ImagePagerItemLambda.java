package app.compose2;

import com.google.protobuf.r1_2;
import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import m2.d_2;
import y3.i_2;

// Lambda that invokes PagerIndicatorComposables.PagerIndicatorRow with the captured fields.
public final class ImagePagerItemLambda implements Function2 {
    public final i_2 modifier;
    public final d_2 image;
    public final int index;
    public final boolean visible;
    public final int changedFlags;

    public ImagePagerItemLambda(i_2 modifier, d_2 image, int index, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.image = image;
        this.index = index;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    /**
     * Forwards the captured modifier, image, index and visible. The incoming changed value is not
     * used beyond a null check.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        o_2 composer2 = (o_2) composer;
        Integer changed2 = (Integer) changed;
        changed2.getClass();
        // Bit 0 is always set. For example, changedFlags 4 becomes 5 before r1_2.d.
        int flags = changedFlags | 1;
        int packed = r1_2.d(flags);
        PagerIndicatorComposables.PagerIndicatorRow(modifier, image, index, visible, composer2, packed);
        return Unit.INSTANCE;
    }
}
