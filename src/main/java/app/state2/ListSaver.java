/*
 * Wraps a saver that produces a list and checks every non-null item against the scope's test
 * before saving a copy. An empty list is saved as null.
 */
package app.state2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListSaver implements Function2 {
    public final Function2 delegate;

    public ListSaver(Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        Predicate scope = (Predicate) builder;
        List list = (List) delegate.invoke(scope, value);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            // Null items skip the check. The first failing item stops the save; at index 2, for
            // example, the error reads "item at index 2 can't be saved".
            if (item != null && !scope.test(item)) {
                throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
            }
        }
        // Copying keeps later changes to the delegate's list out of the saved value.
        return !list.isEmpty() ? new ArrayList(list) : null;
    }
}
