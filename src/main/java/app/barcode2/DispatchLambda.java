/*
 * Restart lambda that calls one of two composables again with the same captured pair of values:
 * the scanner overlay, or an action host rendering a callback. The Integer argument is only
 * checked and is never used in the call.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.slider.OverlayConfig;

import hosts.ActionHost;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final Object content;
    public final Object modifier;
    public final int state;

    /**
     * The second int is not stored. The kind goes into state, and the pair goes into modifier and
     * content, typed as Object so that one class serves both branches.
     */
    public DispatchLambda(Object modifier, int i, int state, Object content) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // state fixes the expected types. 0 needs Modifier and OverlayConfig; any other value
        // needs ActionHost and Function0, and a mismatch fails at the cast. The two branches pass
        // the fixed values 49 and 7.
        switch (this.state) {
            case 0:
                Modifier modifier2 = (Modifier) this.modifier;
                OverlayConfig overlayConfig = (OverlayConfig) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                BarcodeScannerSheetsKt.ScannerOverlay(modifier2, overlayConfig, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            default:
                ActionHost actionHost = (ActionHost) this.modifier;
                Function0 function0 = (Function0) this.content;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // The host's own render method receives the callback and the current composer.
                actionHost.render(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
