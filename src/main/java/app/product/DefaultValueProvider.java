/*
 * Returns one of three fixed values chosen by $mode: Unit for 0, a fresh empty ArrayList for 1,
 * and for any other mode a kotlinx.serialization serializer for lists of strings.
 */
package app.product;

import java.util.ArrayList;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    public final int $mode;

    public DefaultValueProvider(int mode) {
        $mode = mode;
    }

    @Override
    public Object invoke() {
        switch ($mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                // A new list is made on every call, so no two callers share one.
                return new ArrayList<>();
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(kotlinx.serialization.internal.StringSerializer.INSTANCE);
        }
    }
}
