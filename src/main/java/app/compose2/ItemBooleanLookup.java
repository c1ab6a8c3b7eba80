package app.compose2;

import kotlin.Pair;
import java.util.List;
import kotlin.jvm.functions.Function1;

// Lambda that looks up the boolean flag of an indexed entry.
public final class ItemBooleanLookup implements Function1 {
    public final List items;

    public ItemBooleanLookup(List items) {
        this.items = items;
    }

    /**
     * The index must be within 0 to size-1, or List.get throws IndexOutOfBoundsException.
     */
    @Override
    public Object invoke(Object index) {
        int index2 = (Integer) index;
        Pair entry = (Pair) items.get(index2);
        Boolean flag = (Boolean) entry.b;
        // Unboxing makes a null entry.b throw NullPointerException instead of returning null.
        flag.booleanValue();
        return flag;
    }
}
