/*
 * Restart lambda that calls ManualEntryScreens.ManualEntryContent again with the modifier, two
 * Function1 values, two Function0 callbacks and the boolean it captured. The Integer argument is
 * only null-checked, and the composer is the only value taken from the call.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenOptionsLambda implements Function2 {
    public final boolean initialValue;
    public final Function0 onClick;
    public final Function0 onSubmit;
    public final Function1 onValue;
    /**
     * Holds the Modifier that is passed as the first argument.
     */
    public final Modifier viewModel;
    public final Function1 visible;

    /**
     * The final int is not stored, and the flags come from a fixed value instead.
     */
    public ScreenOptionsLambda(Modifier viewModel, Function1 onValue, Function1 visible, Function0 onClick, Function0 onSubmit, boolean initialValue, int i) {
        this.viewModel = viewModel;
        this.onValue = onValue;
        this.visible = visible;
        this.onClick = onClick;
        this.onSubmit = onSubmit;
        this.initialValue = initialValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // RecomposeScopeImplKt.updateChangedFlags always receives 1. The arguments follow constructor order, with initialValue last
        // before composer.
        ManualEntryScreens.ManualEntryContent(this.viewModel, this.onValue, this.visible, this.onClick, this.onSubmit, this.initialValue, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
