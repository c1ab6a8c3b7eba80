/*
 * Compose restart lambda that calls PlpFilterSheetKt.FilterCategoryList again with the captured
 * filter state, click handler and composable lambda. It takes the Composer from its first argument
 * and derives the changed flags from the value stored at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.FiltersState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final FiltersState state;
    public final Function1 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl style;
    public final int flags;

    public ComposeRenderer(FiltersState state, Function1 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl style, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.style = style;
        // The changed value from the caller is kept, unlike in the sibling renderers, and is
        // reused on every invocation.
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws. Only p0 is used afterwards.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Unlike the sibling renderers, this one ORs the stored flags with 1. For example, flags 6
        // gives RecomposeScopeImplKt.updateChangedFlags(7).
        int key = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PlpFilterSheetKt.FilterCategoryList(this.state, this.onClick, this.style, composer, key);
        return Unit.INSTANCE;
    }
}
