/*
 * Kind 0 builds a new ArrayListSerializer over CartLine's serializer on each call. Any other kind
 * returns the shared n10.e0_2.b value.
 */
package app.rendavo;

public final class ObjectSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public ObjectSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(CartLine.CartLineSerializer.INSTANCE);
            default:
                return n10.e0_2.b;
        }
    }
}
