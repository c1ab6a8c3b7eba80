package navigation;

import kotlin.Unit;
import product.models.LinkedItemsVerticalStyle;

// id выбирает, какое значение вернуть.
public final class ProviderFactory5 implements kotlin.jvm.functions.Function0 {
    /**
     * Any id other than 0 or 1, including negatives, gets the wrapper around m10.o2_2.a.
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
                return new m10.e_2<>(LinkedItemsVerticalStyle.Serializer.INSTANCE);
            default:
                return new m10.e_2<>(m10.o2_2.a);
        }
    }
}
