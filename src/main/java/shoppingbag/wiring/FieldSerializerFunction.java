/*
 * A two-argument Compose callback that calls e0_2.a again with the captured flag, function and
 * changed mask, using the first argument as the Composer. Every call passes the same captured
 * values, so repeated invocations differ only in the Composer.
 */
package shoppingbag.wiring;

import androidx.compose.runtime.RecomposeScopeImplKt;
import shoppingbag.wiring.e0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldSerializerFunction implements Function2 {
    public final boolean $isNullable;
    public final Function2 $serializer;
    public final int $changed;

    public FieldSerializerFunction(boolean isNullable, Function2 serializer, int changed) {
        this.$isNullable = isNullable;
        this.$serializer = serializer;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second argument is ignored. ORing 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags, so changed 4
        // becomes 5.
        e0_2.a(this.$isNullable, this.$serializer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
