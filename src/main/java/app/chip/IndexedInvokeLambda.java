package app.chip;

import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import s3.i_2;

// Invokes the captured content lambda with the captured action.
public final class IndexedInvokeLambda implements Function2 {

    public final i_2 renderer;
    public final Function0 action;

    public IndexedInvokeLambda(i_2 renderer, Function0 action) {
        this.renderer = renderer;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        o_2 composer = (o_2) composerParam;
        int bits = (Integer) intParam;
        // The low two bits equal to 2 give false; bits 0, 1 and 3 give true.
        if (composer.q(bits & 1, (bits & 3) != 2)) {
            // The third argument is always a boxed 0, whatever bits this lambda received.
            renderer.invoke(action, composer, (Object) 0);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
