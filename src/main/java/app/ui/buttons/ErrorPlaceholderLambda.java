/*
 * Composes a modal sheet whose body is the shared SelectorComposables.contentComposable and whose
 * dismissal calls the captured onDismiss.
 */
package app.ui.buttons;

import app.slider.ModalSheetComposable;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda that invokes ModalSheetComposable.show(onDismiss, null, false, null, null, null, content, composer, mask, 62) or skips to group end
public final class ErrorPlaceholderLambda implements Function2 {
    public final Function0 onDismiss;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = (Integer) changed;
        // The whole sheet is skipped when the composer sees no change.
        if (!composer2.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only onDismiss varies per instance. The content, the flag values and the remaining null
        // and false arguments are the same for every instance.
        ModalSheetComposable.show(this.onDismiss, null, false, null, null, null, SelectorComposables.contentComposable, composer2, 0x180000, 62);
        return Unit.INSTANCE;
    }

    public ErrorPlaceholderLambda(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }
}
