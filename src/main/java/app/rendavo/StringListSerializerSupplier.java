package app.rendavo;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds a new kotlinx.serialization.internal.ArrayListSerializer around the shared StringSerializer.INSTANCE on every call.
 */
public final class StringListSerializerSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE);
    }
}
