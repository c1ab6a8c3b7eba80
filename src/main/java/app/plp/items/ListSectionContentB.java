/*
 * A content lambda that renders the stored list with PlpItemKt2.FitIcons, passing the composer and
 * fixed flags.
 */
package app.plp.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListSectionContentB implements Function2 {
    public final List items;

    public ListSectionContentB(int i, List items) {
        // The field holds the caller's list object itself, so changes made to it before invoke
        // reach FitIcons.
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from RecomposeScopeImplKt.updateChangedFlags(1), and changedArg is only cast.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(1);
        // The list goes through unchanged; an empty list is handled inside FitIcons.
        PlpItemKt2.FitIcons(this.items, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
