package app.rendavo;

/**
 * Returns the companion serializer directly, unlike the neighbouring suppliers that wrap theirs.
 */
public final class SerializerSupplier implements ux.a_2 {
    @Override
    public final Object invoke() {
        return RendavoEventType.Companion.serializer();
    }
}
