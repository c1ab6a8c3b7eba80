package app.rendavo;

/**
 * Builds a new m10.e_2 around the shared Action serializer on every call.
 */
public final class DescriptorSupplier4 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new m10.e_2<>(RendavoAction.ActionSerializer.INSTANCE);
    }
}
