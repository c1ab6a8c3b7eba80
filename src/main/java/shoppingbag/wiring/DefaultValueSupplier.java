/*
 * Returns a value chosen by the classId given at construction, so each instance always yields the
 * same kind of result; the serializer cases build a new object on every call, so two calls never
 * return the same instance.
 */
package shoppingbag.wiring;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.StringSerializer;
import product.models.TradableItems;

public final class DefaultValueSupplier implements Function0 {
    public final int classId;

    public DefaultValueSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 return Unit and 1 wraps the TradableItems serializer. Any other id wraps
        // StringSerializer.INSTANCE.
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(TradableItems.Serializer.INSTANCE);
            case 2:
                return Unit.INSTANCE;
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
        }
    }
}
