/*
 * Restart lambda that calls BarcodeScannerScreens.SettingsPrompt again with its first int, saved
 * flags, a confirm callback and a boolean.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {
    public final boolean content;
    /**
     * Saved changed flags, whose low bit is set before they are passed on.
     */
    public final int modifier;
    public final Function0 onConfirm;
    public final int viewModel;

    public ScreenSwitchLambda(int viewModel, int modifier, Function0 onConfirm, boolean content) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
        this.content = content;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Arguments go as viewModel, flags, composer, onConfirm and content, not in constructor
        // order.
        BarcodeScannerScreens.SettingsPrompt(this.viewModel, RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1), composer, this.onConfirm, this.content);
        return Unit.INSTANCE;
    }
}
