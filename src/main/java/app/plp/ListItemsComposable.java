/*
 * Shows the price history sheet for the captured items, passing it a remembered action built from
 * the click callback.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import app.slider.SliderItemAction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemsComposable implements Function2<Composer, Integer, Unit> {
    public final List items;
    public final Function1 onClick;

    public ListItemsComposable(List list, Function1 function1) {
        this.items = list;
        this.onClick = function1;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int flags = num;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function1 onClick = this.onClick;
            // The action is rebuilt when onClick differs from the last composition or nothing is
            // stored yet; otherwise the same SliderItemAction instance is reused. This means the
            // sheet never holds an action built around an older callback.
            boolean invalid = composer.changed(onClick);
            Object action = composer.rememberedValue();
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new SliderItemAction(onClick, 1);
                composer.updateRememberedValue(action);
            }
            SaleAndClearancePlpItemKt.PriceHistorySheet(this.items, (Function0) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
