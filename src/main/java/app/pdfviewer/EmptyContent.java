package app.pdfviewer;

import com.google.protobuf.r1_2;

import k3.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for the loading indicator.
public final class EmptyContent implements Function2 {
    public EmptyContent() {
    }

    /**
     * The changed argument is ignored, and the indicator always receives r1_2.d(1).
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        PdfSheetKt.PdfLoadingIndicator(r1_2.d(1), (o_2) composerObj);
        return Unit.INSTANCE;
    }
}
