package app.chip;

import com.google.protobuf.r1_2;
import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y3.i_2;

// Re-invokes the progress indicator composable with the captured modifier.
public final class SimpleRendererLambda implements Function2 {

    public final i_2 state;

    public SimpleRendererLambda(i_2 state, int intent) {
        this.state = state;
    }

    /**
     * The Integer argument's value is ignored, but a null or non-Integer argument still throws.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        o_2 composer = (o_2) composerParam;
        ((Integer) intParam).getClass();
        // r1_2.d always receives 1, whatever was passed to the constructor.
        ProgressIndicatorKt.showProgressIndicator(
                state, composer, r1_2.d(0 + 1));
        return Unit.INSTANCE;
    }
}
