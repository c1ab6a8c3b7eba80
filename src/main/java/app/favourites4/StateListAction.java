package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;

/**
 * Binds the inputs of SizeSheetContent. The Function1 comes before the Function0, and swapping
 * them would compile only if the types were changed too.
 */
public final class StateListAction implements Function2 {
    public final GridItemSpec state;
    public final List items;
    public final Favourite.SizeOption handler;
    public final Function1 onSelect;
    public final Function0 action;
    public final boolean enabled;
    public final int flags;

    public StateListAction(
            GridItemSpec gridItemSpec,
            List items,
            Favourite.SizeOption sizeOption,
            Function1 onSelect,
            Function0 action,
            boolean enabled, final int flags) {
        this.state = gridItemSpec;
        this.items = items;
        this.handler = sizeOption;
        this.onSelect = onSelect;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The forwarded value always has bit 0 set: flags 0 gives 1, and flags 8 gives 9. The
        // changed argument is unboxed but unused.
        SizeSelectorSheetKt.SizeSheetContent(this.state, this.items, this.handler, this.onSelect, this.action, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
