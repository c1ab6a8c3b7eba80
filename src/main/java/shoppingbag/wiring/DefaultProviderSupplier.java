/*
 * A supplier whose result is fixed by classId: 0 returns null, 1 returns a new list serializer for
 * Logo elements, and any other id returns a new list serializer for strings, with a fresh
 * serializer object made on each call.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.t_2;
import k3.w0_2;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.StringSerializer;
import product.models.Logo;

public final class DefaultProviderSupplier implements Function0 {
    public final int classId;

    public DefaultProviderSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    // Reading t_2.a triggers t_2's class initialization if it has not yet run; the
                    // value itself is not returned.
                    w0_2 local = t_2.a;
                    return null;
                }
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(Logo.Serializer.INSTANCE);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
        }
    }
}
