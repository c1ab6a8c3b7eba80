package app.rendavo;

import m10.o2_2;

/**
 * Builds a new m10.e_2 around the shared o2_2.a on every call.
 */
public final class DescriptorSupplier3 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new m10.e_2<>(o2_2.a);
    }
}
