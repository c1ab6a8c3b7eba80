/*
 * Function2 whose behaviour is selected by type: type 0 is empty composable content that only lets
 * the composer skip its group, and any other type returns the value held in a ValueHolder.
 */
package app.plp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import saving.SaveScope;
import values.ValueHolder;

public final class GuardedContent implements Function2 {
    public final int type;

    public GuardedContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // On this path the first argument must be a SaveScope and the second a
                // ValueHolder, or the casts throw ClassCastException.
                SaveScope scope = (SaveScope) first;
                return ((ValueHolder) second).value;
            }
        }
    }
}
