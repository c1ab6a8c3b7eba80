/*
 * Inserts a run of consecutive indices into an ItemCursor, starting at the stored startIndex,
 * after entering and restoring the current Scope.
 */
package layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lazylayout.ItemCursor;
import snapshot.Scope;

public final class RepeatItemAction implements Function1 {

    public final StringsSpec owner;
    public final int startIndex;

    public RepeatItemAction(StringsSpec stringsSpec, int i) {
        this.owner = stringsSpec;
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemCursor cursor = (ItemCursor) obj;
        SpecState specState = this.owner.state;
        Scope scope = Scope.Companion.current();
        Function1 callback = scope != null ? scope.getCallback() : null;
        Scope.Companion.restore(scope, Scope.Companion.enter(scope), callback);
        // getClass() throws NullPointerException when owner.state is null, so a missing state
        // fails here before any insert.
        specState.getClass();
        // A count of -1 is treated as 2, so with startIndex 5 indices 5 and 6 are inserted; a
        // count of 0 inserts nothing.
        int count = cursor.count() == -1 ? 2 : cursor.count();
        for (int i = 0; i < count; i++) {
            cursor.insert(this.startIndex + i);
        }
        return Unit.INSTANCE;
    }
}
