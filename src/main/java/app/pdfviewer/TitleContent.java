package app.pdfviewer;

import k3.o_2;
import k3.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pdfviewer.PdfViewModel;

// Shows the viewer sheet while the state holds a value.
public final class TitleContent implements Function2 {
    public final y1_2 state;
    public final PdfViewModel viewModel;

    public TitleContent(y1_2 state, PdfViewModel viewModel) { this.state = state; this.viewModel = viewModel; }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        o_2 composer = (o_2) composerObj;
        int changed = (Integer) changedObj;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            String str = (String) state.getValue();
            if (str == null) {
                // The two branches use different group keys so the composer keeps their contents
                // apart.
                composer.N(-1633141874);
                composer.H();
            } else {
                composer.N(-1633141873);
                PdfViewModel pdfViewModel = viewModel;
                boolean changedInstance = composer.A(pdfViewModel);
                Object rememberedValue = composer.y();
                // The action is rebuilt only when the view model instance changes or nothing is
                // remembered yet. Otherwise the same Function0 is reused.
                if (changedInstance || rememberedValue == o_2.a_2.a) {
                    rememberedValue = new ClearValueAction(pdfViewModel);
                    composer.r(rememberedValue);
                }
                // The sheet is shown only while the state holds a non-null string.
                PdfSheetKt.PdfViewerSheet(0, str, composer, (Function0) rememberedValue, null);
                composer.H();
            }
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
