/*
 * Adapts PdfSheetHeader to a two-argument composable restart lambda. invoke casts the composer,
 * discards the changed argument and calls the header with the stored content callback.
 */
package app.pdfviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for the sheet header.
public final class ButtonContent implements Function2 {
    public final Function0 content;
    public final int flags;

    public ButtonContent(int flags, Function0 content) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // ORing 1 into the stored flags sets the force bit, so the restarted header recomposes
        // instead of skipping.
        PdfSheetKt.PdfSheetHeader(this.content, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
