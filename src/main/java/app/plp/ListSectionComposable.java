/*
 * Shows the price history sheet for the captured items, passing a ListItemAction that wraps the
 * click callback and is kept across recompositions.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionComposable implements Function2<Composer, Integer, Unit> {
    public final List items;
    public final Function1 onClick;
    public ListSectionComposable(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function1 onClick = this.onClick;
            // changed(onClick) runs on every composition so the composer can compare against the
            // callback it saw last time; a new callback or an empty slot replaces the stored
            // action, and otherwise it is reused.
            boolean invalid = composer.changed(onClick);
            Object action = composer.rememberedValue();
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new ListItemAction(onClick, 0);
                composer.updateRememberedValue(action);
            }
            SaleAndClearancePlpItemKt.PriceHistorySheet(this.items, (Function0) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
