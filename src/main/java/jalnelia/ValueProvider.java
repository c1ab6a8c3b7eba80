package jalnelia;

import ex.i0_2;

// id выбирает, какое значение вернуть.
public final class ValueProvider implements ux.a_2 {
    /**
     * Id 0 yields the ReviewDto serializer wrapper; every other id returns i0_2.a.
     */
    public final int $id;

    public ValueProvider(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new m10.e_2<>(ReviewDto.Serializer.INSTANCE);
            default:
                return i0_2.a;
        }
    }
}
