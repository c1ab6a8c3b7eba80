package app.barcode2;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.Composer;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean state;

    public ToggleLambda(boolean state, int i) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The argument order differs from the other wrappers here: r1_2.d(1) first, then composer,
        // with state last.
        BarcodeScannerPermissionHelperKt.BarcodeScannerPermissionHelper(r1_2.d(1), composer, this.state);
        return Unit.INSTANCE;
    }
}
