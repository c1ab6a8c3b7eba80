package app.rendavo;

import ex.i0_2;

/**
 * kind 0 wraps the companion serializer in a new m10.e_2 on each call, and any other kind returns
 * i0_2.a.
 */
public final class EnumSupplier implements ux.a_2 {
    public final int kind;


    public EnumSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new m10.e_2<>(RendavoActionType.Companion.serializer());
            default:
                return i0_2.a;
        }
    }
}
