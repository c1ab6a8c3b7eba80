package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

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
        // The argument order differs from the other wrappers here: RecomposeScopeImplKt.updateChangedFlags(1) first, then composer,
        // with state last.
        BarcodeScannerPermissionHelperKt.BarcodeScannerPermissionHelper(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state);
        return Unit.INSTANCE;
    }
}
