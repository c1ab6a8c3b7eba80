/*
 * Restart lambda that calls ManualEntryScreens.ManualEntryTextField again with the boolean, two
 * Function1 values and two Function0 values it captured, in constructor order.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenToggleLambda implements Function2 {
    public final boolean content;
    public final Function0 modifier;
    public final Function0 navigator;
    public final Function1 onChange;
    public final Function1 state;
    /**
     * Saved changed flags of the first call.
     */
    public final int viewModel;

    public ScreenToggleLambda(boolean content, Function1 state, Function1 onChange, Function0 modifier, Function0 navigator, int viewModel) {
        this.content = content;
        this.state = state;
        this.onChange = onChange;
        this.modifier = modifier;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit is set on the saved flags before updateChangedFlags, so 2 becomes 3. The
        // Integer argument above is only unboxed and then ignored.
        ManualEntryScreens.ManualEntryTextField(this.content, this.state, this.onChange, this.modifier, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1));
        return Unit.INSTANCE;
    }
}
