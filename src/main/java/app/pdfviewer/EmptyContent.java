package app.pdfviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for the loading indicator.
public final class EmptyContent implements Function2 {
    public EmptyContent() {
    }

    /**
     * The changed argument is ignored, and the indicator always receives RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        PdfSheetKt.PdfLoadingIndicator((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
