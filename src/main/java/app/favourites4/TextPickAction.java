/*
 * Defers SizeSelectorSheetKt.SheetTitle with a stored text, a Function3 and a Function0, running
 * it when invoke receives a Composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class TextPickAction implements Function2 {
    public final String text;
    public final Function3 onPick;
    public final Function0 action;
    public final int flags;

    public TextPickAction(
            final String text, final Function3 onPick, final Function0 action, final int flags) {
        this.text = text;
        this.onPick = onPick;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // flags gets bit 0 set before updateChangedFlags, so flags 0 forwards 1 and flags 14
        // forwards 15. The changed value passed to invoke is not forwarded.
        SizeSelectorSheetKt.SheetTitle(this.text, this.onPick, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
