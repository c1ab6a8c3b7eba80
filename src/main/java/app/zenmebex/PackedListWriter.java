/*
 * Stores the inputs of one ZenmeBexRow call (items, enabled state, click and navigation callbacks,
 * modifier and flags) and replays that call on each invoke with the Composer from the first
 * argument.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PackedListWriter implements Function2 {
    public final Modifier $modifier;
    public final List $items;
    public final boolean $enabled;
    public final Function1 $onNavigate;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The constructor takes flags, items, click callback, navigation callback, modifier and then
     * enabled, which is not the field order.
     */
    public PackedListWriter(int changed, List items, Function0 onClick, Function1 onNavigate, Modifier modifier, boolean enabled) {
        $modifier = modifier;
        $items = items;
        $enabled = enabled;
        $onNavigate = onNavigate;
        $onClick = onClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // ZenmeBexRow takes the flags first and the composer third; keep this argument order when
        // editing.
        ZenmeBexRow.ZenmeBexRow(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $items, composer, $onClick, $onNavigate, $modifier, $enabled);
        return Unit.INSTANCE;
    }
}
