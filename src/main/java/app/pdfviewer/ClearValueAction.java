/*
 * A no-argument callback that sets the view model's mutablePdfUrl to null. TitleContent remembers
 * one per view model and passes it to PdfViewerSheet.
 */
package app.pdfviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pdfviewer.PdfViewModel;

// Clears the view model's URL state.
public final class ClearValueAction implements Function0 {
    public final PdfViewModel viewModel;

    public ClearValueAction(PdfViewModel pdfViewModel) {
        this.viewModel = pdfViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.mutablePdfUrl.setValue(null);
        return Unit.INSTANCE;
    }
}
