package app.rendavo;

/**
 * Builds a new kotlinx.serialization.internal.ArrayListSerializer around the shared Response serializer on every call; nothing is cached.
 */
public final class ResponseListSerializerSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(Response.Companion.serializer());
    }
}
