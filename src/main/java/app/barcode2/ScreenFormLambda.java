/*
 * Restart lambda that calls BarcodeScannerContent again with the eight captured values in
 * constructor order, then the composer and flags derived from the saved changed bits. The Integer
 * argument is only checked for null and type.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import barcodescanner.ScannerSheetState;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenFormLambda implements Function2 {
    public final Function0 content;
    /**
     * Saved changed flags of the original call, not a modifier.
     */
    public final int modifier;
    public final boolean navigator;
    public final ScannerSheetState onAction;
    public final Function1 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The Modifier actually passed as the first argument.
     */
    public final Modifier onValueChange;
    public final Function0 state;

    public ScreenFormLambda(Modifier onValueChange, Function1 onCancel, Function0 state, ScannerSheetState onAction, Function0 content, Function0 onConfirm, boolean navigator, Function0 onDismiss, int modifier) {
        this.onValueChange = onValueChange;
        this.onCancel = onCancel;
        this.state = state;
        this.onAction = onAction;
        this.content = content;
        this.onConfirm = onConfirm;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 sets the low bit before updateChangedFlags, so saved flags 6 go in as 7 and
        // saved flags 7 stay 7.
        BarcodeScannerBodyKt.BarcodeScannerContent(this.onValueChange, this.onCancel, this.state, this.onAction, this.content, this.onConfirm, this.navigator, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1));
        return Unit.INSTANCE;
    }
}
