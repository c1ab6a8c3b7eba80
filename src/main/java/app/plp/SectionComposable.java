/*
 * Replays a PlpItemComponents.Rating call with the captured modifier, enabled flag, item list and
 * index each time it is invoked as a composable lambda.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final boolean enabled;
    public final List items;
    public final int index;
    public SectionComposable(Modifier modifier, boolean enabled, List items, int index, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.index = index;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The flag value is the fixed constant 1, so Rating receives the same flags on every
        // invocation whatever changed holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpItemComponents.Rating(this.modifier, this.enabled, this.items, this.index, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
