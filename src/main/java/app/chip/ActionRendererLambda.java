package app.chip;

import com.google.protobuf.r1_2;
import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import s3.i_2;

// Forwards rendering to the content-panel composable.
public final class ActionRendererLambda implements Function2 {

    public final Function0 action;
    public final boolean enabled;
    public final long duration;
    public final i_2 shape;

    public ActionRendererLambda(
            Function0 action, boolean enabled, long duration, i_2 shape, int intent) {
        this.action = action;
        this.enabled = enabled;
        this.duration = duration;
        this.shape = shape;
    }

    /**
     * The Integer argument's value is ignored; a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        o_2 composer = (o_2) composerParam;
        ((Integer) intParam).getClass();
        // r1_2.d always receives 1; the constructor's last argument has no effect on it.
        ConsentScreensKt.contentPanel(
                action, enabled, duration, shape, composer, r1_2.d(0 + 1));
        return Unit.INSTANCE;
    }
}
