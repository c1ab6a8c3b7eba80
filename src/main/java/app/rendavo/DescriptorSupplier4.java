package app.rendavo;

/**
 * Builds a new kotlinx.serialization.internal.ArrayListSerializer around the shared Action serializer on every call.
 */
public final class DescriptorSupplier4 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(RendavoAction.ActionSerializer.INSTANCE);
    }
}
