package app.rendavo;

/**
 * Returns the companion serializer itself with no m10.e_2 wrapper.
 */
public final class PageTypeSerializerSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return RendavoPageType.Companion.serializer();
    }
}
