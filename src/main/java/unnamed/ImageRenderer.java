/*
 * Acts as a restart lambda for PlpFilterSheet.SortSheet. It keeps the filters model, the selection
 * flag, three callbacks, a content lambda and an item list, and on invoke it replays that call
 * with the supplied Composer.
 */
package unnamed;

import app.ui.components.FiltersState;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ImageRenderer implements Function2{
    public final FiltersState model;

    public final boolean selected;

    public final Function0 onClick;

    public final Function1 onChange;

    public final Function1 onSelect;

    public final ComposableLambdaImpl modifier;

    public final List items;

    public ImageRenderer(FiltersState model, boolean selected, Function0 onClick, Function1 onChange, Function1 onSelect, ComposableLambdaImpl modifier, List items, int flags) {
    this.model = model;
    this.selected = selected;
    this.onClick = onClick;
    this.onChange = onChange;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.items = items;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // Unlike most sibling renderers, the changed mask here is a fixed constant and comes from no
    // field or constructor argument.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
    // Argument order matters: the seven captured values go first, and the composer and mask go
    // last.
    PlpFilterSheet.SortSheet(model, selected, onClick, onChange, onSelect, modifier, items, composer, key);
    return Unit.INSTANCE;
    }
}
