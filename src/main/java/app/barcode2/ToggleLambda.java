/*
 * Restart lambda that calls BarcodeScannerPermissionHelper again with the captured boolean.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean state;

    /**
     * The int is not stored.
     */
    public ToggleLambda(boolean state, int i) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags are always built from 1 rather than from the first call's flags.
        BarcodeScannerPermissionHelperKt.BarcodeScannerPermissionHelper(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
