/*
 * Turns either of two captured call sites into a Compose Function2. Both branches cast the two
 * stored Objects, call the target composable with the Composer and flags of updateChangedFlags(1),
 * and return Unit.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.peltedor.ui.PeltedorScreenKt;
import app.peltedor.viewmodel.PeltedorViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/**
 * One class for two composable calls: mode 0 expects a DialogBuilder and a DialogState, and any
 * other mode expects a String and a PeltedorViewModel.
 */
public final class DualModeLambda implements Function2 {

    /**
     * Only 0 selects the dialog path; every other value falls through to default.
     */
    public final int mode;
    public final Object clipboard;
    public final Object clipboardManager;

    /**
     * clipboard is taken from the first argument and clipboardManager from the last. The mode is
     * the third argument, not the second int.
     */
    public DualModeLambda(Object obj, int i, int mode, Object obj2) {
        this.mode = mode;
        this.clipboard = obj;
        this.clipboardManager = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0 -> {
                DialogBuilder dialogBuilder = (DialogBuilder) clipboard;
                DialogState dialogState = (DialogState) clipboardManager;
                Composer dimension = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags here are fixed at 1, not carried from a stored caller value.
                dialogBuilder.Content(dialogState, dimension, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default -> {
                String str = (String) clipboard;
                PeltedorViewModel peltedorViewModel = (PeltedorViewModel) clipboardManager;
                Composer dimension2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // If clipboard does not hold a String, or clipboardManager a PeltedorViewModel,
                // the casts above throw before the screen is composed.
                PeltedorScreenKt.PeltedorComposedView(str, peltedorViewModel, dimension2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
