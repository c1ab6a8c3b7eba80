package navigation;

import kotlin.Unit;
import product.models.LinkedItemsVerticalStyle;

// id выбирает, какое значение вернуть.
public final class ProviderFactory5 implements kotlin.jvm.functions.Function0 {
    /**
     * Any id other than 0 or 1, including negatives, gets the wrapper around kotlinx.serialization.internal.StringSerializer.INSTANCE.
     */
    public final int $id;

    public ProviderFactory5(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(LinkedItemsVerticalStyle.Serializer.INSTANCE);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(kotlinx.serialization.internal.StringSerializer.INSTANCE);
        }
    }
}
