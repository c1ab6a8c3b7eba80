/*
 * Restart lambda that calls ManualEntryScreens.ManualEntryScaffold again with the seven values it
 * captured in constructor order, followed by the composer and recomputed flags. The Integer
 * argument is only null- and type-checked.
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

public final class ScreenStateLambda implements Function2 {
    public final Function0 content;
    public final Function1 modifier;
    public final Function0 navigator;
    public final Function0 onConfirm;
    public final Function1 onSubmit;
    public final ScannerSheetState state;
    /**
     * Modifier passed first to the scaffold.
     */
    public final Modifier theme;
    /**
     * Saved changed flags of the first call.
     */
    public final int viewModel;

    public ScreenStateLambda(Modifier theme, ScannerSheetState state, Function1 onSubmit, Function1 modifier, Function0 content, Function0 onConfirm, Function0 navigator, int viewModel) {
        this.theme = theme;
        this.state = state;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.content = content;
        this.onConfirm = onConfirm;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Setting the low bit before updateChangedFlags turns saved flags 0 into 1, and odd values
        // stay as they are.
        ManualEntryScreens.ManualEntryScaffold(this.theme, this.state, this.onSubmit, this.modifier, this.content, this.onConfirm, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1));
        return Unit.INSTANCE;
    }
}
