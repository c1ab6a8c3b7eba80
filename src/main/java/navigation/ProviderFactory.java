/*
 * Returns a value chosen by the captured id on every invoke: Unit for 0, f3.o6_2.a for 1, and a
 * new list serializer over PriceOption elements for 2.
 */
package navigation;

import kotlin.Unit;
import giftcard.DeliveryEstimate;
import product.models.PriceOption;

// id выбирает, какое значение вернуть.
public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int $id;

    public ProviderFactory(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    float value = f3.n_2.a;
                    return f3.o6_2.a;
                }
            case 2:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(PriceOption.PriceOptionSerializer.INSTANCE);
            // Every other id, including negatives and values above 2, yields a new list serializer
            // over DeliveryEstimate elements.
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(DeliveryEstimate.DeliveryEstimateSerializer.INSTANCE);
        }
    }
}
