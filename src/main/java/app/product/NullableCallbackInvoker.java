package app.product;

public final class NullableCallbackInvoker implements ux.a_2 {
    public final f.p0_2 $onResult;

    public NullableCallbackInvoker(f.p0_2 callback) {
        $onResult = callback;
    }

    @Override
    public Object invoke() {
        f.p0_2 onResult = $onResult;
        // A null callback is skipped, and ex.i0_2.a is returned either way.
        if (onResult != null) {
            onResult.b();
        }
        return ex.i0_2.a;
    }
}
