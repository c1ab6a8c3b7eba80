package app.rendavo;

/**
 * Builds a new m10.e_2 around the shared Response serializer on every call; nothing is cached.
 */
public final class DescriptorSupplier2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new m10.e_2<>(Response.ResponseSerializer.INSTANCE);
    }
}
