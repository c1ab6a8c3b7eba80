/*
 * A supplier whose result is fixed by classId: 0 returns null, 1 returns a new list serializer for
 * LegalWarning elements, and any other id returns a new list serializer for strings on each call.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.v_2;
import k3.w0_2;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.StringSerializer;
import product.models.LegalWarning;

public final class ValueProviderSupplier implements Function0 {
    public final int classId;

    public ValueProviderSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    // Reading v_2.a triggers v_2's class initialization if it has not yet run; the
                    // value itself is not returned.
                    w0_2 local = v_2.a;
                    return null;
                }
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(LegalWarning.Serializer.INSTANCE);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
        }
    }
}
