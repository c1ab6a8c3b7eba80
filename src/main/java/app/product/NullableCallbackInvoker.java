package app.product;

public final class NullableCallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final f.p0_2 $onResult;

    public NullableCallbackInvoker(f.p0_2 callback) {
        $onResult = callback;
    }

    @Override
    public Object invoke() {
        f.p0_2 onResult = $onResult;
        // A null callback is skipped, and kotlin.Unit.INSTANCE is returned either way.
        if (onResult != null) {
            onResult.b();
        }
        return kotlin.Unit.INSTANCE;
    }
}
