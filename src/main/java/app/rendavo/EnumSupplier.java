package app.rendavo;

import kotlin.Unit;

/**
 * kind 0 wraps the companion serializer in a new kotlinx.serialization.internal.ArrayListSerializer on each call, and any other kind returns
 * Unit.INSTANCE.
 */
public final class EnumSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public EnumSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(RendavoActionType.Companion.serializer());
            default:
                return Unit.INSTANCE;
        }
    }
}
