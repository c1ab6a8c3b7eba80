/*
 * Captures every CountrySelectorScreen argument, including the caller's changed and defaults
 * masks, so the screen can be invoked again later with just a composer. invoke ignores the flags
 * it is given and rebuilds them from the stored changed value.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class PanelRecomposer implements kotlin.jvm.functions.Function2 {
    public final boolean useCancel;
    public final CountrySelectorViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changed;
    public final int defaults;

    public PanelRecomposer(boolean useCancel, CountrySelectorViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onConfirm, int changed, int defaults) {
        this.useCancel = useCancel;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the low bit on the stored mask; for example, a stored changed of 6 becomes
        // 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is forwarded exactly as stored, whereas changed is adjusted above.
        CountrySelectorScreenKt.CountrySelectorScreen(this.useCancel, this.viewModel, this.onBack, this.onConfirm, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
