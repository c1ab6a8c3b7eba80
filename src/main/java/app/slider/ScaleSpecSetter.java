/*
 * Configures a 6000 ms keyframe animation that moves from its start value through 90, 180, 270 and
 * 360. Each move takes 300 ms and each value is then held for 1200 ms.
 */
package app.slider;

import kotlin.Unit;

public final class ScaleSpecSetter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        animation.KeyframesSpec.Config keyframes = (animation.KeyframesSpec.Config) obj;
        keyframes.durationMillis = 6000;
        // The standard easing is attached only to the keyframe at 300 ms.
        keyframes.at(Float.valueOf(90.0f), 300).easing = motion.Easings.standard;
        keyframes.at(Float.valueOf(90.0f), 1500);
        keyframes.at(Float.valueOf(180.0f), 1800);
        keyframes.at(Float.valueOf(180.0f), 3000);
        keyframes.at(Float.valueOf(270.0f), 3300);
        keyframes.at(Float.valueOf(270.0f), 4500);
        keyframes.at(Float.valueOf(360.0f), 4800);
        keyframes.at(Float.valueOf(360.0f), 6000);
        return Unit.INSTANCE;
    }
}
