/*
 * Serves two unrelated Function2 bodies chosen by kind. Kind 0 is an empty composable slot that
 * only lets the composer skip its group. Any other kind asks an ItemScope for the item at the
 * given Integer.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import graphics.ItemScope;
import kotlin.Unit;

public final class SkippableSlot implements Function2 {
    public final int kind;

    public SkippableSlot(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Nothing is emitted when execution proceeds; the only work in this branch is the
                // skip.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return ((ItemScope) obj).item((Integer) obj2);
        }
    }
}
