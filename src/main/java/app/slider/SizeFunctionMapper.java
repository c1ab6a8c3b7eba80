/*
 * A one-argument callback with two modes. Mode 0 scales a TextLayout by how much distance the
 * slider's drag offset still has before its upper anchor bound, then sets the layout's origin.
 * Mode 1 ignores its EffectScope argument and returns a new AnimationHandle around the captured
 * AnimationSource.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeFunctionMapper implements Function1 {
    public final int mode;
    public final Object target;

    public SizeFunctionMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SliderHost sliderHost = (SliderHost) target;
                f4.TextLayout textFlow = (f4.TextLayout) obj;
                float currentOffset = sliderHost.dragState.offset.current();
                float clampedMax = sliderHost.dragState.anchors().upperBound();
                
                float remainingWidth;
                // This is the distance left to the upper bound, clamped to 0 when the offset is at
                // or past it.
                if (currentOffset < clampedMax) {
                    remainingWidth = clampedMax - currentOffset;
                } else {
                    remainingWidth = 0.0f;
                }
                
                float extraRatio;
                // The scale is (remaining + extent) / extent, where extent is the float stored in
                // the low 32 bits of the layout size. Remaining 50 with extent 200 gives 1.25.
                // With nothing remaining the scale stays 1 and the size is never read.
                if (remainingWidth > 0.0f) {
                    long flowSize = textFlow.size();
                    float flowWidth = Float.intBitsToFloat((int) (flowSize & 4294967295L));
                    extraRatio = (remainingWidth + flowWidth) / Float.intBitsToFloat((int) (textFlow.size() & 4294967295L));
                } else {
                    extraRatio = 1.0f;
                }
                
                textFlow.setScale(extraRatio);
                
                // The origin is set from 0.5 and 0.0 on every call, after the scale.
                textFlow.setOrigin(app.util.OriginMath.of(0.5f, 0.0f));
                
                return Unit.INSTANCE;
            default:
                z1.AnimationSource sliderProxy = (z1.AnimationSource) target;
                k3.EffectScope composer = (k3.EffectScope) obj;
                return new z1.AnimationHandle(sliderProxy);
        }
    }
}
