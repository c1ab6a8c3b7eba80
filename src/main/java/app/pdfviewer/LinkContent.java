package app.pdfviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Restart lambda for the viewer sheet.
public final class LinkContent implements Function2 {
    public final String text;
    public final Function0 content;
    public final Modifier modifier;

    public LinkContent(int changedFlags, String url, Function0 content, Modifier modifier) {
        this.text = url;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * The changed argument and the constructor's changedFlags are not used. The sheet always
     * receives RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        PdfSheetKt.PdfViewerSheet(RecomposeScopeImplKt.updateChangedFlags(1), this.text, (Composer) composerObj, this.content, this.modifier);
        return Unit.INSTANCE;
    }
}
