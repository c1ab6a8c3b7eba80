/*
 * Restart lambda that calls CategoryPillsSection.CategoryPills again with the modifier, item list
 * and click callback captured at construction. A redraw therefore reuses the same inputs with a
 * freshly computed changed token.
 */
package app.ui.categories;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class PillListFactory implements Function2 {
    public final Modifier state;
    public final List items;
    public final Function3 onItemClick;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public PillListFactory(Modifier state, List items, Function3 onItemClick, int unused) {
        this.state = state;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read but not used; the token comes from RecomposeScopeImplKt.updateChangedFlags(1).
        int token = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer from invoke is passed through unchanged, with the token computed above.
        CategoryPillsSection.CategoryPills(this.state, this.items, this.onItemClick, composer, token);
        return Unit.INSTANCE;
    }
}
