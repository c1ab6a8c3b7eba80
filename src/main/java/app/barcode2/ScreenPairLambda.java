/*
 * Restart lambda that calls BarcodeScannerSheetsKt.BarcodeScannerScreen again with its saved
 * flags, its second int and two callbacks.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenPairLambda implements Function2 {
    /**
     * Saved changed flags, which go first in the call with the low bit set.
     */
    public final int content;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int viewModel;

    public ScreenPairLambda(int content, int viewModel, Function0 onClick, Function0 onLongClick) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Argument order differs from the constructor: flags, then viewModel, composer, onClick
        // and onLongClick.
        BarcodeScannerSheetsKt.BarcodeScannerScreen(RecomposeScopeImplKt.updateChangedFlags(this.content | 1), this.viewModel, composer, this.onClick, this.onLongClick);
        return Unit.INSTANCE;
    }
}
