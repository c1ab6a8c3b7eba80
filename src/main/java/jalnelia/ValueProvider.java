package jalnelia;

import kotlin.Unit;

// id выбирает, какое значение вернуть.
public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Id 0 yields the ReviewDto serializer wrapper; every other id returns Unit.INSTANCE.
     */
    public final int $id;

    public ValueProvider(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(ReviewDto.Serializer.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
