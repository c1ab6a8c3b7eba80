package app.rendavo;

/**
 * Builds a new m10.e_2 around the shared Event serializer on every call; nothing is cached.
 */
public final class DescriptorSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new m10.e_2<>(Event.EventSerializer.INSTANCE);
    }
}
