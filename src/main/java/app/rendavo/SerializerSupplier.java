/*
 * Returns RendavoEventType's companion serializer directly, with no list wrapper.
 */
package app.rendavo;

public final class SerializerSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return RendavoEventType.Companion.serializer();
    }
}
