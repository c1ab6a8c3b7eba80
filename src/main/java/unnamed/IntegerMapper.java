/*
 * A Function1 whose kind selects between an identity map on Integer and a factory for a fade-in
 * enter transition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.EnterExitTransitionKt;

public final class IntegerMapper implements Function1{
    public final int kind;

    public IntegerMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Integer integer = (Integer) arg1;
                integer.intValue();
                // Kind 0 returns the same Integer object. A non-Integer argument throws
                // ClassCastException, and null throws NullPointerException at intValue.
                return integer;
            }
            default: {
                y1.u_2 scope = (y1.u_2) arg1;
                // The argument is only cast. Each call builds a new fade-in whose tween lasts 700
                // ms.
                return EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(700, 0, null, 6, null), 0.0F, 2, null);
            }
        }
    }
}
