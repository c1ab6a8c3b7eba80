/*
 * Reads the string in state on each run. A non-null value is passed to PdfViewerSheet together
 * with a ClearValueAction cached in the composer's slot table.
 */
package app.pdfviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pdfviewer.PdfViewModel;

// Shows the viewer sheet while the state holds a value.
public final class TitleContent implements Function2 {
    public final MutableState state;
    public final PdfViewModel viewModel;

    public TitleContent(MutableState state, PdfViewModel viewModel) { this.state = state; this.viewModel = viewModel; }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String str = (String) state.getValue();
            if (str == null) {
                // The two branches use replace groups with different keys, so switching between
                // null and a value swaps their slots rather than mismatching them.
                composer.startReplaceGroup(-1633141874);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1633141873);
                PdfViewModel pdfViewModel = viewModel;
                boolean changedInstance = composer.changedInstance(pdfViewModel);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt only when a different view model instance arrives or
                // nothing is stored yet, so the sheet receives the same instance across
                // recompositions.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ClearValueAction(pdfViewModel);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Flags 0 and a null modifier are passed straight through.
                PdfSheetKt.PdfViewerSheet(0, str, composer, (Function0) rememberedValue, null);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
