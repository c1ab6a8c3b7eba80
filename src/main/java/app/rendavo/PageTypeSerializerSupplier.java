package app.rendavo;

/**
 * Returns the companion serializer itself with no kotlinx.serialization.internal.ArrayListSerializer wrapper.
 */
public final class PageTypeSerializerSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return RendavoPageType.Companion.serializer();
    }
}
