package app.giftcard.ui;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import k3.Composer;
import s3.ComposableLambda;
import kotlin.jvm.functions.Function2;
import y3.Modifier2;

public final class DividerComposable implements Function2 {
    public final Modifier2 params;
    public final ComposableLambda shape;

    public DividerComposable(Modifier2 params, ComposableLambda shape, int changed) {
        this.params = params;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // d receives a fixed constant. Only params and shape are passed on, and the incoming value
        // is only cast.
        int i = r1_2.d(433);
        ProductDetailScreenKt.AppBarContainer(params, shape, composer, i);
        return Unit.INSTANCE;
    }
}
