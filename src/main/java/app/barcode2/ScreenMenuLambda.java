/*
 * Restart lambda that calls BarcodeScannerScreens.BarcodeScannerContent again with its six
 * captured values in constructor order, followed by the composer and recomputed flags.
 */
package app.barcode2;

import barcodescanner.ScannerSheetState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenMenuLambda implements Function2 {
    public final boolean content;
    public final Function0 modifier;
    public final Function1 navigator;
    public final Function0 onConfirm;
    public final ScannerSheetState theme;
    /**
     * Saved changed flags of the first call, used only to build the flags for the repeat call.
     */
    public final int viewModel;
    /**
     * Modifier passed first to the content.
     */
    public final Modifier visible;

    public ScreenMenuLambda(Modifier visible, ScannerSheetState theme, Function1 navigator, Function0 modifier, Function0 onConfirm, boolean content, int viewModel) {
        this.visible = visible;
        this.theme = theme;
        this.navigator = navigator;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The saved flags get their low bit set before updateChangedFlags, so saved 4 becomes 5
        // and an odd value is unchanged.
        BarcodeScannerScreens.BarcodeScannerContent(this.visible, this.theme, this.navigator, this.modifier, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1));
        return Unit.INSTANCE;
    }
}
