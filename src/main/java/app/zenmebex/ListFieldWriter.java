/*
 * Holds the arguments of one ZenmeBexScrollEffect call so the row can be drawn again from a
 * Composer alone; the fields are set once and read on every invoke.
 */
package app.zenmebex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import layout.StringsSpec;
import androidx.compose.runtime.Composer;

/**
 * Re-calls ZenmeBexScrollEffect with five captured values. The second invoke argument is ignored.
 */
public final class ListFieldWriter implements Function2 {
    public final boolean $enabled;
    public final List $items;
    public final StringsSpec $title;
    public final int $selectedIndex;
    public final Function0 $chevronClick;

    public ListFieldWriter(boolean enabled, List items, StringsSpec title, int selectedIndex, Function0 chevronClick, int changed) {
        $enabled = enabled;
        $items = items;
        $title = title;
        $selectedIndex = selectedIndex;
        $chevronClick = chevronClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        // The captured values are passed in constructor order, and the flags are the same constant
        // on every call.
        ZenmeBexRow.ZenmeBexScrollEffect(/* enabled= */ $enabled,
                /* items= */ $items,
                /* title= */ $title,
                /* selectedIndex= */ $selectedIndex,
                /* chevronClick= */ $chevronClick,
                /* composer= */ composer, /* $changed= */
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
