/*
 * Zero-argument callback that, for kind 0, returns a filter group's option states, and for any
 * other kind runs the wrapped Function0 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import app.ui.components.FilterGroup;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ListThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FilterGroup filterGroup = (FilterGroup) this.target;
                // A null group and a group with null option states both give an empty list, so
                // callers of kind 0 never receive null.
                List optionStates = filterGroup != null ? filterGroup.getOptionStates() : null;
                if (optionStates == null) {
                    return kotlin.collections.CollectionsKt.emptyList();
                }
                return optionStates;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
