/*
 * Wraps a ZenmeBexScreen call so the screen can be redrawn later from just a Composer, and each
 * replay uses the same view model and handler instances.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.nav.ZenmeBexViewModel;
import androidx.compose.runtime.Composer;

/**
 * Re-calls ZenmeBexScreen with the view model and navigation handler captured at construction. The
 * second invoke argument is ignored.
 */
public final class SingularFieldWriter implements Function2 {
    public final ZenmeBexViewModel $viewModel;
    public final Function1 $onNavigate;
    public final int $$changed;

    public SingularFieldWriter(ZenmeBexViewModel viewModel, Function1 onNavigate, int changed) {
        $viewModel = viewModel;
        $onNavigate = onNavigate;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored flags are ORed with 1 before updateChangedFlags, so a stored 6 is passed on
        // as 7.
        ZenmeBexComposables.ZenmeBexScreen($viewModel, $onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
