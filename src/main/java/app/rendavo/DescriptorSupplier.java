package app.rendavo;

/**
 * Builds a new kotlinx.serialization.internal.ArrayListSerializer around the shared Event serializer on every call; nothing is cached.
 */
public final class DescriptorSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(Event.Companion.serializer());
    }
}
